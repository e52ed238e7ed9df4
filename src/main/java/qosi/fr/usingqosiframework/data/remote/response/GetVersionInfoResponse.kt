/*
 * Holds two nullable flags, new_version and version_deprecated, so each one can be true, false or
 * null.
 */
package qosi.fr.usingqosiframework.data.remote.response

data class GetVersionInfoResponse(
	val new_version: Boolean?,
	val version_deprecated: Boolean?
)
