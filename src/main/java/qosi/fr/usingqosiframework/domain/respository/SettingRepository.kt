/*
 * Settings operations on the domain side; each one suspends and answers with a Flow of FccResult.
 */
package qosi.fr.usingqosiframework.domain.respository

import kotlinx.coroutines.flow.Flow
import qosi.fr.usingqosiframework.model.DataUsage
import qosi.fr.usingqosiframework.model.FccResult

interface SettingRepository {

    suspend fun monthlyReset(day: Int): Flow<FccResult<Boolean>>
    suspend fun getDataUsage(): Flow<FccResult<DataUsage>>
    suspend fun updateDataLimit(data: String): Flow<FccResult<Boolean>>
    /**
     * The export result's payload is a nullable String, so a result may carry no value.
     */
    suspend fun dataExport(startDate: String, endDate: String, email: String, range: String): Flow<FccResult<String?>>
}
