package melnenix.TestModule.Model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class QSActionTypeTest {
    /** Code 26 is shared with unhandled, which stands for no known type: it reads back as a request. */
    @Test
    fun storedCodesReadBackAsTheirType() {
        assertEquals(QSActionType.request, QSActionType.enumFromInt(QSActionType.request.code))
        assertEquals(QSActionType.download, QSActionType.enumFromInt(1))
        assertNull(QSActionType.enumFromInt(4))
    }
}
