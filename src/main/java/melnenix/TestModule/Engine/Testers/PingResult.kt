package melnenix.TestModule.Engine.Testers

/**
 * This is a data class that holds the ping result of a server
 */
data class PingResult(val address: String, val isReachable: Boolean, val roundTripTime: Long, val objectId: Long)
