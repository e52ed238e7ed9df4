/*
 * Wires each use case to the repository interface it wraps. The repository comes in as an argument
 * rather than being created here, so one repository instance can back several use cases. Every
 * function calls a constructor and returns a new use case each time, with nothing stored. Three
 * use cases take a ContactRepository, four take a SettingRepository and one takes a
 * GetVersionRepository.
 */
package qosi.fr.usingqosiframework.di

import qosi.fr.usingqosiframework.domain.respository.ContactRepository
import qosi.fr.usingqosiframework.domain.respository.GetVersionRepository
import qosi.fr.usingqosiframework.domain.respository.SettingRepository
import qosi.fr.usingqosiframework.domain.usecase.CurrentVersionInfoUseCase
import qosi.fr.usingqosiframework.domain.usecase.DataExportUseCase
import qosi.fr.usingqosiframework.domain.usecase.GetContactInfoV2UseCase
import qosi.fr.usingqosiframework.domain.usecase.GetDataUsageUseCase
import qosi.fr.usingqosiframework.domain.usecase.MonthlyResetDayUseCase
import qosi.fr.usingqosiframework.domain.usecase.SaveContactUseCase
import qosi.fr.usingqosiframework.domain.usecase.SaveContactV2UseCase
import qosi.fr.usingqosiframework.domain.usecase.UpdateDataLimitUseCase

internal object UseCaseModule {

    /**
     * Both save use cases can share one ContactRepository. They differ only in which repository
     * method they call and which contact model they accept.
     */
    fun bindSaveContactV2UseCase(
        contactRepository: ContactRepository
    ): SaveContactV2UseCase {
        return SaveContactV2UseCase(contactRepository)
    }

    fun bindSaveContactUseCase(
        contactRepository: ContactRepository
    ): SaveContactUseCase {
        return SaveContactUseCase(contactRepository)
    }

    fun bindGetContactInfoV2UseCase(
        contactRepository: ContactRepository
    ): GetContactInfoV2UseCase {
        return GetContactInfoV2UseCase(contactRepository)
    }

    /**
     * Passing the same SettingRepository to this function and the next three makes all four use
     * cases act on one repository object.
     */
    fun bindMonthlyResetDayUseCase(
        settingRepository: SettingRepository
    ): MonthlyResetDayUseCase {
        return MonthlyResetDayUseCase(settingRepository)
    }

    fun bindGetDataUsageUseCase(
        settingRepository: SettingRepository
    ): GetDataUsageUseCase {
        return GetDataUsageUseCase(settingRepository)
    }

    fun bindUpdateDataLimitUseCase(
        settingRepository: SettingRepository
    ): UpdateDataLimitUseCase {
        return UpdateDataLimitUseCase(settingRepository)
    }

    fun bindDataExportUseCase(
        settingRepository: SettingRepository
    ): DataExportUseCase {
        return DataExportUseCase(settingRepository)
    }

    fun bindCurrentVersionInfoUseCase(
        getVersionRepository: GetVersionRepository
    ) : CurrentVersionInfoUseCase{
        return CurrentVersionInfoUseCase(getVersionRepository)
    }
}
