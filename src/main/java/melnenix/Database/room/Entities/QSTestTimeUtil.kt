package melnenix.Database.room.Entities

/**
 * Last values the testers hand over to the tracer, which copies them into the QSTest it
 * records: the start date of the latency test and the download and upload throughputs in
 * bytes per millisecond.
 */
object QSTestTimeUtil {
    @Volatile
    var testLatencyTime: String? = null

    @Volatile
    var downloadThroughput: Float = 0f

    @Volatile
    var uploadThroughput: Float = 0f
}
