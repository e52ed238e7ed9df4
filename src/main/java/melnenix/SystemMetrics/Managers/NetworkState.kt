package melnenix.SystemMetrics.Managers

/**
 * Network callback events stored by QSNetworkManager as QSNetworkData.networkInfoDetailedState.
 */
enum class NetworkState {
    AVAILABLE, ONLOSING, BLOCKED, UNBLOCKED, LOST, UNAVAILABLE
}
