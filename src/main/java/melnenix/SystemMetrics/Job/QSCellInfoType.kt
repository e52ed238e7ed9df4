/*
 * Radio technology families a cell info can belong to, plus none.
 */
package melnenix.SystemMetrics.Job

enum class QSCellInfoType {
    gsm, cdma, wcdma, lte, nr, none
}
