package melnenix.Monitoring

/**
 * Observer of the stand-alone monitoring state, set with QOSI.setMonitoringStatusListener().
 */
interface IQSMonitoringStatusListener {

    /** The last monitoring session is no longer available (QOSI.setIsLastMonitoringSessionAvailable). */
    fun onLastSessionDestroyed()

    /** Monitoring has been switched on (QOSI.setIsMonitoring(true)). */
    fun onMonitoringStarted()

    /** Monitoring has been switched off (QOSI.setIsMonitoring(false)). */
    fun onMonitoringStopped()

    /** The session reached its end time (QSLocationService, QOSI.isMonitoringExpired()). */
    fun onMonitoringExpired()
}
