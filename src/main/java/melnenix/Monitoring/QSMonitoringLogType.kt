package melnenix.Monitoring

/**
 * Origin of a QSMonitoringLog row, stored by name in the `type` column
 * (QSMonitoringLogTypeConverter). Rows written before the column existed read as timer.
 */
enum class QSMonitoringLogType {
    /** Periodic collection by the monitoring services. */
    timer,
    /** Log added by the app through QOSI.addMonitoringLogToCurrentSession(type, extra). */
    event
}
