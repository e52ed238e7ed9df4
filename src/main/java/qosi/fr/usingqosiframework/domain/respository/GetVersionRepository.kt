/*
 * Contract for looking up information about a given version string, delivered as a Flow of
 * FccResult.
 */
package qosi.fr.usingqosiframework.domain.respository

import kotlinx.coroutines.flow.Flow
import qosi.fr.usingqosiframework.model.CurrentVersionInfo
import qosi.fr.usingqosiframework.model.FccResult

interface GetVersionRepository {

    suspend fun getVersionInfo(version: String): Flow<FccResult<CurrentVersionInfo>>
}
