/*
 * Fetches current version info through a use case and passes only successful results to a
 * registered callback. The use case comes from ServiceLocator at construction and can be swapped
 * with a setter. The callback must be registered before getVersionInfo runs, because results that
 * arrive while it is null are dropped.
 */
package qosi.fr.usingqosiframework.splashscreen

import kotlinx.coroutines.launch
import qosi.fr.usingqosiframework.di.ServiceLocator
import qosi.fr.usingqosiframework.domain.usecase.CurrentVersionInfoUseCase
import qosi.fr.usingqosiframework.model.FccResult
import qosi.fr.usingqosiframework.ui.setting.BaseViewModel

class GetVersionViewModel : BaseViewModel() {

    private var getVersionInfoUseCase : CurrentVersionInfoUseCase
    private var callback: GetVersionInfoCallback? = null

    init {
        // Looks up the dependency by its class key; the cast fails if the entry is missing or of
        // another type.
        getVersionInfoUseCase = ServiceLocator.dependencies[CurrentVersionInfoUseCase::class.java] as CurrentVersionInfoUseCase
    }

    fun setGetVersionInfoCallback(getVersionInfoCallback: GetVersionInfoCallback){
        callback = getVersionInfoCallback
    }

    fun setCurrentVersionInfoUseCase(useCase: CurrentVersionInfoUseCase) {
        getVersionInfoUseCase = useCase
    }

    fun getVersionInfo(currentVersion: String) {

        launch {
            getVersionInfoUseCase(currentVersion).collect {
                // Loading and Error results are ignored, so only Success reaches the callback.
                when (it) {
                    is FccResult.Loading -> Unit
                    is FccResult.Success -> {
                        callback?.onCurrentVersionInfoReceived(it.data)
                    }
                    is FccResult.Error -> Unit
                }
            }
        }
    }

}
