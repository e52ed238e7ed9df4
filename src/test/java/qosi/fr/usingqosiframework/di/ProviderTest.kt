/*
 * Checks the wiring in ServiceLocator.dependencies. The view models each take a use case from
 * ServiceLocator when created, and it must be the very instance registered there. Each of those
 * use cases must hold the registered repository instance, and the repositories must be the real
 * implementations. A second test checks that the registered OkHttp client refuses calls when the
 * device has no network. Private fields are read by their names through reflection, so renaming
 * such a field breaks this test.
 */
package qosi.fr.usingqosiframework.di

import android.content.Context
import android.net.ConnectivityManager

import okhttp3.OkHttpClient
import okhttp3.Request

import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import qosi.fr.usingqosiframework.FccApp
import qosi.fr.usingqosiframework.data.repository.ContactRepositoryImpl
import qosi.fr.usingqosiframework.data.repository.GetVersionRepositoryImpl
import qosi.fr.usingqosiframework.data.repository.SettingRepositoryImpl
import qosi.fr.usingqosiframework.domain.respository.ContactRepository
import qosi.fr.usingqosiframework.domain.respository.GetVersionRepository
import qosi.fr.usingqosiframework.domain.respository.SettingRepository
import qosi.fr.usingqosiframework.domain.usecase.CurrentVersionInfoUseCase
import qosi.fr.usingqosiframework.domain.usecase.DataExportUseCase
import qosi.fr.usingqosiframework.domain.usecase.GetContactInfoV2UseCase
import qosi.fr.usingqosiframework.domain.usecase.GetDataUsageUseCase
import qosi.fr.usingqosiframework.domain.usecase.MonthlyResetDayUseCase
import qosi.fr.usingqosiframework.domain.usecase.SaveContactUseCase
import qosi.fr.usingqosiframework.domain.usecase.UpdateDataLimitUseCase
import qosi.fr.usingqosiframework.splashscreen.GetVersionViewModel
import qosi.fr.usingqosiframework.ui.setting.ContactInformationViewModel
import qosi.fr.usingqosiframework.ui.setting.DataExportViewModel
import qosi.fr.usingqosiframework.ui.setting.MobileDataUsageViewModel

@RunWith(RobolectricTestRunner::class)
class ProviderTest {

    /**
     * This is a getter, so each read looks at ServiceLocator.dependencies at that moment instead
     * of keeping a copy taken at construction.
     */
    private val deps get() = ServiceLocator.dependencies

    /** The private field of the given name, as the class declares it. */
    private fun field(owner: Any, name: String): Any? =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)

    @Test
    fun screenViewModelsTakeTheRegisteredUseCasesOnTheRealRepositories() {
        // Guards the precondition that the application under test is FccApp, not a plain
        // Application as some other tests configure.
        assertTrue(RuntimeEnvironment.getApplication() is FccApp)

        // The use case each view model took from ServiceLocator in its init
        val contact = ContactInformationViewModel()
        val dataUsage = MobileDataUsageViewModel()
        // Maps each use case class to the instance its view model holds. The contact screen's use
        // cases are public properties; the rest are private fields read by name.
        val taken = mapOf(
            SaveContactUseCase::class.java to contact.saveContactUseCase,
            GetContactInfoV2UseCase::class.java to contact.getContactInfoV2UseCase,
            DataExportUseCase::class.java to field(DataExportViewModel(), "dataExportUseCase"),
            MonthlyResetDayUseCase::class.java to field(dataUsage, "monthlyResetDayUseCase"),
            GetDataUsageUseCase::class.java to field(dataUsage, "getDataUsageUseCase"),
            UpdateDataLimitUseCase::class.java to field(dataUsage, "updateDataLimitUseCase"),
            CurrentVersionInfoUseCase::class.java to field(GetVersionViewModel(), "getVersionInfoUseCase")
        )
        // assertSame checks identity, not equality, so a view model that built its own copy of a
        // use case fails. The class's simple name is the failure message.
        for ((type, useCase) in taken) assertSame(type.simpleName, deps[type], useCase)

        assertTrue(deps[ContactRepository::class.java] is ContactRepositoryImpl)
        assertTrue(deps[SettingRepository::class.java] is SettingRepositoryImpl)
        assertTrue(deps[GetVersionRepository::class.java] is GetVersionRepositoryImpl)
        val repositoryOf = mapOf(
            SaveContactUseCase::class.java to ("contactRepository" to ContactRepository::class.java),
            GetContactInfoV2UseCase::class.java to ("contactRepository" to ContactRepository::class.java),
            DataExportUseCase::class.java to ("settingRepository" to SettingRepository::class.java),
            MonthlyResetDayUseCase::class.java to ("settingRepository" to SettingRepository::class.java),
            GetDataUsageUseCase::class.java to ("settingRepository" to SettingRepository::class.java),
            UpdateDataLimitUseCase::class.java to ("settingRepository" to SettingRepository::class.java),
            CurrentVersionInfoUseCase::class.java to ("getVersionRepository" to GetVersionRepository::class.java)
        )
        for ((type, repository) in repositoryOf) {
            // For each use case, the named repository field must be the registered instance. For
            // example, DataExportUseCase's settingRepository must be deps[SettingRepository].
            assertSame(type.simpleName, deps[repository.second], field(taken.getValue(type)!!, repository.first))
        }
    }

    @Test
    fun registeredClientRefusesRequestsWhileOffline() {
        val app = RuntimeEnvironment.getApplication()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the device counts as offline for the client.
        shadowOf(connectivity).setActiveNetworkInfo(null)

        val client = deps[OkHttpClient::class.java] as OkHttpClient
        try {
            // Nothing needs to listen on loopback port 9, since the call is expected to fail
            // before any connection is made.
            client.newCall(Request.Builder().url("http://127.0.0.1:9/").build()).execute()
            // This line is reached only if execute returned, meaning the request went out.
            fail("a request went out while offline")
        } catch (e: NoConnectivityException) {
            // expected: stopped before any connection is made
        }
    }
}
