/*
 * Forwards start, end, email and range, in that order, to SettingRepository.dataExport as
 * startDate, endDate, email and range, and returns its flow as is.
 */
package qosi.fr.usingqosiframework.domain.usecase

import qosi.fr.usingqosiframework.domain.respository.SettingRepository

class DataExportUseCase(
    private val settingRepository: SettingRepository

) {
    suspend operator fun invoke(start: String, end: String,email:String,range:String) = settingRepository.dataExport(start, end,email, range)
}
