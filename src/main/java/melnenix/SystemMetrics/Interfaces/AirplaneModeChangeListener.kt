/*
 * Callback that receives airplane mode change data as an untyped map.
 */
package melnenix.SystemMetrics.Interfaces

import java.util.HashMap

fun interface AirplaneModeChangeListener {
    fun onAirplaneModeChanged(data: HashMap<*, *>)
}
