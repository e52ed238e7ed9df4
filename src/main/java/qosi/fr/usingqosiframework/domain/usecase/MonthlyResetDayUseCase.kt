/*
 * Hands the day number straight to SettingRepository.monthlyReset with no range check here, and
 * returns the repository's flow.
 */
package qosi.fr.usingqosiframework.domain.usecase

import qosi.fr.usingqosiframework.domain.respository.SettingRepository

class MonthlyResetDayUseCase(
    private val settingRepository: SettingRepository

) {
    suspend operator fun invoke(day: Int) = settingRepository.monthlyReset(day)
}
