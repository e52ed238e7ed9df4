package melnenix.SystemMetrics.Job

/**
 * NR (5G) state read from the data registration info of the service state.
 */
enum class NRState {
    none, restricted, not_restricted, connected
}
