/*
 * Single callback that reports, as a boolean, whether the location tracker is ready.
 */
package melnenix.SystemMetrics.Interfaces

interface LocationTrackerCallback {
    fun onLocationTrackerReady(isReady: Boolean)
}
