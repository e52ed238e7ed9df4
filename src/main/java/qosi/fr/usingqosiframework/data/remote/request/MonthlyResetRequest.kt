/*
 * Wraps a single integer reset day; nothing here checks its range.
 */
package qosi.fr.usingqosiframework.data.remote.request

data class MonthlyResetRequest(
    val reset_day:Int
)
