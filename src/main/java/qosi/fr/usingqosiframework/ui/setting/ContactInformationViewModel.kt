/*
 * Loads and saves a contact through two use cases fetched from ServiceLocator at construction, and
 * turns each FccResult that the flows emit into a call on ContactInfoCallback. Both operations run
 * in the view model's main-dispatcher scope. While callback is null, results are dropped, so
 * setContactSaveCallback should be called first.
 */
package qosi.fr.usingqosiframework.ui.setting

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import qosi.fr.usingqosiframework.di.ServiceLocator
import qosi.fr.usingqosiframework.domain.usecase.GetContactInfoV2UseCase
import qosi.fr.usingqosiframework.domain.usecase.SaveContactUseCase
import qosi.fr.usingqosiframework.model.FccContact
import qosi.fr.usingqosiframework.model.FccResult

class ContactInformationViewModel : BaseViewModel(){

    lateinit var saveContactUseCase: SaveContactUseCase
    lateinit var getContactInfoV2UseCase: GetContactInfoV2UseCase

    var callback: ContactInfoCallback? = null

    /**
     * The casts throw at construction if the locator has no entry, or an entry of another type,
     * for these keys.
     */
    init {
        saveContactUseCase(ServiceLocator.dependencies[SaveContactUseCase::class.java] as SaveContactUseCase)
        setGetContactInfoUseCase(ServiceLocator.dependencies[GetContactInfoV2UseCase::class.java] as GetContactInfoV2UseCase)
    }

    fun saveContactUseCase(useCase: SaveContactUseCase) {
        saveContactUseCase = useCase
    }
    fun setGetContactInfoUseCase(useCase: GetContactInfoV2UseCase) {
        getContactInfoV2UseCase = useCase
    }

    fun setContactSaveCallback(dataCallback: ContactInfoCallback) {
        callback = dataCallback
    }

    /**
     * collectLatest cancels the handling of a result when a newer one arrives, and the returned
     * Job lets the caller cancel the save.
     */
    fun save(contact: FccContact): Job = launch {
        saveContactUseCase(contact).collectLatest { result ->
            when (result) {
                is FccResult.Success -> callback?.onContactSaved(contact)
                is FccResult.Loading -> callback?.onLoading()
                is FccResult.Error -> callback?.onError()
            }
        }
    }

    fun getContactInfo() {
        launch {
            try {
                getContactInfoV2UseCase().collectLatest { result ->
                    when (result) {
                        is FccResult.Success -> callback?.onContactReceived(result.data)
                        is FccResult.Loading -> callback?.onLoading()
                        is FccResult.Error -> {
                            // "NEW_CONTACT" signals that no contact is stored yet
                            if (result.exception.message == "NEW_CONTACT") {
                                callback?.updateAsNewContact()
                            } else callback?.onError()
                        }
                    }
                }
            } catch (ex: CancellationException) {
                // Cancellation is rethrown so that cancelling the scope still stops the coroutine
                // instead of being reported as an error.
                throw ex
            } catch (ex: Exception) {
                // Any other failure of the flow or of a callback is logged and reported as a plain
                // error.
                ex.printStackTrace()
                callback?.onError()
            }
        }
    }
}
