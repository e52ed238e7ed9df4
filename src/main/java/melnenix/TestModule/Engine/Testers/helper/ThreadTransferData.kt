package melnenix.TestModule.Engine.Testers.helper

import java.util.Collections

/**
 * Bookkeeping of one transfer thread of HttpMultiThreadBase. Times are in nanoseconds.
 * pointer indexes the last slice of the warm-up in slicedData (-1 while none is known).
 */
class ThreadTransferData {
    var startTime: Long = 0L
    var bytes: Long = 0L
    var totalTimeNano: Long = 0L
    val slicedData: MutableList<TimeSlicedData> = Collections.synchronizedList(ArrayList())
    var pointer: Int = -1
    var last5MinsPointer: Int = -1
    @JvmField
    var completed: Boolean = false
    var isCompleted: Boolean
        get() = completed
        set(value) {
            completed = value
        }
    var timeTakenInNano: Long = 0L
    var dataTransferred: Long = 0L
    var warmUpTimeTakenInNano: Long = 0L
    var warmUpDataTransferred: Long = 0L
}
