/*
 * Groups a date span, an email and a range label, all as plain strings.
 */
package qosi.fr.usingqosiframework.data.remote.request

data class DataExportRequest(
    val start_date: String,
    val end_date: String,
    val email:String,
  val range:String,
)
