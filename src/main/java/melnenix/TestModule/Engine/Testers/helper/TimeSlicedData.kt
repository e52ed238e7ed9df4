package melnenix.TestModule.Engine.Testers.helper

/**
 * One sample of a thread's transfer: its accumulated transfer time in nanoseconds, its
 * accumulated bytes at that time, and the System.nanoTime() the sample was taken at.
 */
data class TimeSlicedData(
    val time: Long = 0L,
    val data: Long = 0L,
    val timestamp: Long = 0L
)
