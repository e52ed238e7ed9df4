/*
 * Holds two nullable version status flags, so readers must handle null as well as true and false.
 */
package qosi.fr.usingqosiframework.model

data class CurrentVersionInfo(
    val new_version: Boolean?,
    val version_deprecated: Boolean?
)
