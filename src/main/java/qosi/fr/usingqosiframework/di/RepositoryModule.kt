/*
 * Builds the repository implementations by hand and returns them typed as their domain interfaces,
 * so callers depend only on ContactRepository, SettingRepository and GetVersionRepository. Each
 * function runs a constructor on every call and caches nothing, so a caller that wants one shared
 * repository must keep the result itself.
 */
package qosi.fr.usingqosiframework.di

import qosi.fr.usingqosiframework.data.local.LocalStorage
import qosi.fr.usingqosiframework.data.remote.ApiService
import qosi.fr.usingqosiframework.data.repository.ContactRepositoryImpl
import qosi.fr.usingqosiframework.data.repository.GetVersionRepositoryImpl
import qosi.fr.usingqosiframework.data.repository.SettingRepositoryImpl
import qosi.fr.usingqosiframework.domain.respository.ContactRepository
import qosi.fr.usingqosiframework.domain.respository.GetVersionRepository
import qosi.fr.usingqosiframework.domain.respository.SettingRepository

internal object RepositoryModule {


    /**
     * The contact repository is the only one built here that needs LocalStorage as well as
     * ApiService.
     */
    fun bindContactService(
        apiService: ApiService,
        localStorage: LocalStorage
    ): ContactRepository {
        return ContactRepositoryImpl(apiService, localStorage)
    }

    fun bindSettingRepository(
        apiService: ApiService

    ): SettingRepository {
        return SettingRepositoryImpl(apiService)
    }

    fun bindGetVersionRepository(
        apiService: ApiService
    ) : GetVersionRepository{
        return GetVersionRepositoryImpl(apiService)
    }

}
