/*
 * Calling the instance fetches data usage through SettingRepository.getDataUsage and returns its
 * flow unchanged.
 */
package qosi.fr.usingqosiframework.domain.usecase

import qosi.fr.usingqosiframework.domain.respository.SettingRepository

class GetDataUsageUseCase(
    private val settingRepository: SettingRepository

) {
    suspend operator fun invoke() = settingRepository.getDataUsage()
}
