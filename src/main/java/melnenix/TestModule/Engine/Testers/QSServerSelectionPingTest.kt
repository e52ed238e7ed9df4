/*
 * Picks the measurement server that answers a reachability check fastest and reports it through a
 * listener callback. startPing launches one concurrent check per server on the IO dispatcher, and
 * each check times a host lookup plus a probe and records the result in a PingResult. When all
 * checks finish, the results are sorted by elapsed time on the main dispatcher and matched back to
 * a server by objectId, with the first list entry as the fallback.
 */
package melnenix.TestModule.Engine.Testers

import java.net.InetAddress
import java.net.URL

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import melnenix.Database.room.Entities.QSServer
import melnenix.Webservices.QSTestConfiguration

import timber.log.Timber

/**
 * This class is use to select appropriate server for measurement
 */
class QSServerSelectionPingTest {
    var TAG = QSServerSelectionPingTest::class.java.simpleName


    /**
     * Returns at once, and the choice arrives later through onSelected. For example, A reachable
     * in 40 ms, B unreachable and C in 90 ms gives A; equal times keep list order because sortedBy
     * is stable.
     */
    fun startPing(servers: ArrayList<QSServer>, serverSelectionListener: QSTestConfiguration.ServerSelectionListener) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                Timber.d("servers --> $servers")
                val pingJobs = servers.map { server ->
                    async {
                        // The measured time covers both the host lookup and the probe.
                        val startTime = System.currentTimeMillis()
                        val isReachable = isReachable(server.url.toString())
                        val endTime = System.currentTimeMillis()
                        val roundTripTime = if (isReachable) endTime - startTime else Long.MAX_VALUE

                        return@async PingResult(
                                server.url.toString(),
                                isReachable,
                                roundTripTime,
                                server.objectId
                        )
                    }
                }

                // isReachable catches its own errors, so a failing server yields false instead of
                // cancelling the other checks.
                val pings = pingJobs.awaitAll()
                Timber.d("pings --> $pings")
                withContext(Dispatchers.Main) {
                    // The elapsed time orders the results; unreachable servers carry the largest value.
                    val sortedByPing = pings.sortedBy { it.roundTripTime }

                    val server = servers.firstOrNull { it.objectId == sortedByPing[0].objectId }
                    if (server != null) {
                        serverSelectionListener.onSelected(server)
                        Timber.d("Selected server --> object Id ${server.objectId} url ${server.url}")
                    } else {
                        serverSelectionListener.onSelected(servers[0])
                        Timber.d("Non selected first server --> object Id ${servers[0].objectId} url ${servers[0].url}")

                    }
                }

            } catch (exception: Exception) {
                // On any error, fall back to the first server
                serverSelectionListener.onSelected(servers[0])
            }
        }
    }

    private suspend fun isReachable(address: String): Boolean {
        return try {
            val url = URL(address)
            val ipAddress = InetAddress.getByName(url.host)
            // Blocks for up to 2000 ms; a malformed URL, an unknown host or a probe error all
            // report the server as unreachable.
            ipAddress.isReachable(2000)
        } catch (exception: Exception) {
            false
        }
    }
}
