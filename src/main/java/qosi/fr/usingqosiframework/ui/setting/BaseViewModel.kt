/*
 * Gives view models a coroutine scope on the main dispatcher that is cancelled when the view model
 * is cleared.
 */
package qosi.fr.usingqosiframework.ui.setting

import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

abstract class BaseViewModel : ViewModel(), CoroutineScope {
    /**
     * SupervisorJob keeps one failed child from cancelling its siblings.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob()
    override fun onCleared() {
        super.onCleared()
        coroutineContext.cancel()
    }
}
