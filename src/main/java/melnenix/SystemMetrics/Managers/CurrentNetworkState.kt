/*
 * Kinds of network connection, with UNKNOWN used as QSNetworkData's starting value.
 */
package melnenix.SystemMetrics.Managers

enum class CurrentNetworkState {
    CELLULAR, WIFI, ETHERNET, UNKNOWN
}
