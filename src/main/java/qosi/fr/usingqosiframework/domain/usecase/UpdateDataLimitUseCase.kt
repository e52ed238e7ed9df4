/*
 * Forwards the limit, given as a String rather than a number, to SettingRepository.updateDataLimit
 * and returns its flow.
 */
package qosi.fr.usingqosiframework.domain.usecase

import qosi.fr.usingqosiframework.domain.respository.SettingRepository

class UpdateDataLimitUseCase(
    private val settingRepository: SettingRepository
){
    suspend operator fun invoke(data: String) = settingRepository.updateDataLimit(data)
}
