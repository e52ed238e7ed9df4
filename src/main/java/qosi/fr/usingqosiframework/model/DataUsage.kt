/*
 * Groups data usage values, all stored as nullable strings; only dataLimit can be reassigned after
 * construction.
 */
package qosi.fr.usingqosiframework.model

data class DataUsage(
    var dataLimit: String?,
    val resetDay: String?,
    val uuid: String?,
    val usageCurrentMonth: String?,
    val totalUsage: String?,
    val restrictUsage: String?
)
