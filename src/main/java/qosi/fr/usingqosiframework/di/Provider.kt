/*
 * Wires the app's object graph into ServiceLocator.dependencies, a map keyed by Class, in one
 * pass. setup() must run before anything looks up these types, and the order inside it matters:
 * each entry is read back out of the map and cast when building the next layer, so storage and
 * network come first, then repositories, then use cases. Every call replaces the previous
 * instances, including the OkHttpClient and ApiService.
 */
package qosi.fr.usingqosiframework.di

import okhttp3.OkHttpClient

import qosi.fr.usingqosiframework.data.local.LocalStorage
import qosi.fr.usingqosiframework.data.remote.ApiService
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

class Provider {
    /**
     * Calling setup again creates new objects for every key, while anything that already holds an
     * earlier instance keeps the old one.
     */
    fun setup() {
        ServiceLocator.dependencies[LocalStorage::class.java] = LocalModule.provideLocalStorage()
        // Stored before the ApiService entry because that entry reads it back from the map; if the
        // order were swapped, the lookup would return null and the cast would fail.
        ServiceLocator.dependencies[OkHttpClient::class.java] = NetworkModule.provideOkHttp()
        ServiceLocator.dependencies[ApiService::class.java] = NetworkModule.provideApiService(
            ServiceLocator.dependencies[OkHttpClient::class.java] as OkHttpClient
        )
        // ContactRepository is the only repository here that also gets LocalStorage; the others
        // take just the ApiService.
        ServiceLocator.dependencies[ContactRepository::class.java] =
            RepositoryModule.bindContactService(
                ServiceLocator.dependencies[ApiService::class.java] as ApiService,
                ServiceLocator.dependencies[LocalStorage::class.java] as LocalStorage
            )
        ServiceLocator.dependencies[SettingRepository::class.java] =
            RepositoryModule.bindSettingRepository(
                ServiceLocator.dependencies[ApiService::class.java] as ApiService
            )

        // Registered before the use-case block because CurrentVersionInfoUseCase at the end
        // depends on it.
        ServiceLocator.dependencies[GetVersionRepository::class.java] =
            RepositoryModule.bindGetVersionRepository(
                ServiceLocator.dependencies[ApiService::class.java] as ApiService
            )

        // Use cases come after all repositories; four of them share the single SettingRepository
        // instance and three share the ContactRepository.
        ServiceLocator.dependencies[MonthlyResetDayUseCase::class.java] =
            UseCaseModule.bindMonthlyResetDayUseCase(
                ServiceLocator.dependencies[SettingRepository::class.java] as SettingRepository
            )
        ServiceLocator.dependencies[SaveContactV2UseCase::class.java] =
            UseCaseModule.bindSaveContactV2UseCase(
                ServiceLocator.dependencies[ContactRepository::class.java] as ContactRepository
            )
        ServiceLocator.dependencies[SaveContactUseCase::class.java] =
            UseCaseModule.bindSaveContactUseCase(
                ServiceLocator.dependencies[ContactRepository::class.java] as ContactRepository
            )
        ServiceLocator.dependencies[GetContactInfoV2UseCase::class.java] =
            UseCaseModule.bindGetContactInfoV2UseCase(
                ServiceLocator.dependencies[ContactRepository::class.java] as ContactRepository
            )
        ServiceLocator.dependencies[GetDataUsageUseCase::class.java] =
            UseCaseModule.bindGetDataUsageUseCase(
                ServiceLocator.dependencies[SettingRepository::class.java] as SettingRepository
            )
        ServiceLocator.dependencies[UpdateDataLimitUseCase::class.java] =
            UseCaseModule.bindUpdateDataLimitUseCase(
                ServiceLocator.dependencies[SettingRepository::class.java] as SettingRepository
            )
        ServiceLocator.dependencies[DataExportUseCase::class.java] =
            UseCaseModule.bindDataExportUseCase(
                ServiceLocator.dependencies[SettingRepository::class.java] as SettingRepository
            )
        // Depends on the GetVersionRepository entry stored above, the only consumer of that
        // repository in this setup.
        ServiceLocator.dependencies[CurrentVersionInfoUseCase::class.java] =
            UseCaseModule.bindCurrentVersionInfoUseCase(
                ServiceLocator.dependencies[GetVersionRepository::class.java] as GetVersionRepository)
    }
}
