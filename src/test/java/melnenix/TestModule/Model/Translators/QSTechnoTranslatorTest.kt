package melnenix.TestModule.Model.Translators

import melnenix.TestModule.Model.QSNetworkTechno
import melnenix.TestModule.Model.Translators.QSTechnoTranslator.ServerTestTechno
import melnenix.TestModule.Model.Translators.QSTechnoTranslator.ServerTestType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class QSTechnoTranslatorTest {
    @Test
    fun exactTechnoWinsThenFamiliesThenMixedFamiliesAreIsho() {
        assertEquals(ServerTestTechno.LTE, QSTechnoTranslator.convert(QSNetworkTechno.lte.value))
        assertEquals(ServerTestType.CELLULAR, QSTechnoTranslator.getTypeFromTechno(ServerTestTechno.LTE))
        // cellular class (bit 20) with the 4G and 3G family bits: no single family, so ISHO4G
        assertEquals(ServerTestTechno.ISHO4G, QSTechnoTranslator.convert(0x00160000))
        // no class bit at all is a combined ISHO
        assertEquals(ServerTestTechno.ISHO, QSTechnoTranslator.convert(0))
        assertEquals(ServerTestType.ISHO, QSTechnoTranslator.getTypeFromTechno(ServerTestTechno.ISHO))
    }
}
