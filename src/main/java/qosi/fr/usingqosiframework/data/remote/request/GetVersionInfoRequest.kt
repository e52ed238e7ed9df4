package qosi.fr.usingqosiframework.data.remote.request

/**
 * The app version is sent as given, with no format check.
 */
data class GetVersionInfoRequest(
    val version: String
)
