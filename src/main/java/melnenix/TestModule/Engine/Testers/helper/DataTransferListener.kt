package melnenix.TestModule.Engine.Testers.helper

/**
 * Receives the running totals of a multi-thread transfer: bytes moved so far and the elapsed
 * time, in milliseconds, they were moved in.
 */
interface DataTransferListener {
    fun onTransferred(data: Long, elapsedTime: Long)
}
