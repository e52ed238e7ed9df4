/*
 * Turns a GetVersionInfoResponse into a CurrentVersionInfo through the Mapper interface, as a
 * suspend call.
 */
package qosi.fr.usingqosiframework.data.remote.response

import qosi.fr.usingqosiframework.model.CurrentVersionInfo
import qosi.fr.usingqosiframework.util.Mapper

class GetVersionInfoResponseMapper: Mapper<GetVersionInfoResponse, CurrentVersionInfo> {
    override suspend fun map(from: GetVersionInfoResponse): CurrentVersionInfo {
        // Passes new_version, then version_deprecated, straight through in constructor order.
        return CurrentVersionInfo(from.new_version, from.version_deprecated)
    }
}
