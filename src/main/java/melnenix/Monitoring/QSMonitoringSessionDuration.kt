package melnenix.Monitoring

/**
 * Length of a stand-alone monitoring session, in seconds: QOSI.startMonitoring adds it to the
 * start timestamp (seconds) to get the end timestamp. always has no end (-1).
 */
enum class QSMonitoringSessionDuration(val duration: Long) {
    oneDay(60 * 60 * 24),
    oneWeek(60 * 60 * 24 * 7),
    oneMonth(60 * 60 * 24 * 30),
    oneYear(60 * 60 * 24 * 365),
    always(-1)
}
