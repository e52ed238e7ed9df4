/*
 * Holds one process-wide snapshot of network status as plain mutable properties that any caller
 * can read or overwrite. There is no locking, so each property simply reflects the last
 * assignment. The Any? properties accept values of any type and stay null until set. toString
 * renders every property except technoValue, networkIsNotMetered and isMobileConnected into one
 * line.
 */
package melnenix.SystemMetrics.Job

import melnenix.SystemMetrics.Managers.CurrentNetworkState

object QSNetworkData {
    /**
     * Starts as UNKNOWN, with every flag false, until some caller assigns real values.
     */
    var currentNetworkState: CurrentNetworkState = CurrentNetworkState.UNKNOWN
    var connected : Boolean = false
    var available : Boolean = false

    var networkInfoState : Any? = null
    var networkInfoDetailedState : Any? = null
    var networkExtraInfo : Any? = null
    var networkReason : Any? = null
    var type : Any? = null
    var techno : Any? = null
    var technoValue : Int = 0

    var networkIsConnectedOrConnecting : Boolean = false
    var networkIsFailover = false
    var networkIsRoaming  = false
    var networkIsNotMetered = false
    var internalIp : Any? = null
    var linkDownstreamBandwithKbps : Any? = null
    var linkUpstreamBandwithKbps: Any? = null

    var isMobileConnected: Boolean = false

    /**
     * Any? properties that were never set print as "null" through the string templates.
     */
    override fun toString(): String {
        return "QSNetworkData(currentNetworkState $currentNetworkState, connected=$connected, available=$available, " +
                "networkInfoState=$networkInfoState, networkInfoDetailedState=$networkInfoDetailedState, " +
                "networkExtraInfo=$networkExtraInfo, networkReason=$networkReason, type=$type, techno=$techno, " +
                "networkIsConnectedOrConnecting=$networkIsConnectedOrConnecting, networkIsFailover=$networkIsFailover, " +
                "networkIsRoaming=$networkIsRoaming, internalIp=$internalIp, " +
                "linkDownstreamBandwithKbps=$linkDownstreamBandwithKbps, " +
                "linkUpstreamBandwithKbps=$linkUpstreamBandwithKbps)"
    }
}
