/*
 * Models a result as success, error or loading; execute calls the callback that matches the
 * current state, then complete.
 */
package qosi.fr.usingqosiframework.model

sealed class FccResult<out T> {

    data class Success<out T>(val data: T) : FccResult<T>()
    data class Error(val exception: Throwable) : FccResult<Nothing>()
    object Loading : FccResult<Nothing>()

    fun execute(
        success: ((T) -> Unit)? = null,
        loading: (() -> Unit)? = null,
        error: ((Throwable) -> Unit)? = null,
        complete: (() -> Unit)? = null
    ) {
        when (this) {
            is Success -> success?.invoke(data)
            is Error -> error?.invoke(exception)
            is Loading -> loading?.invoke()
        }
        /**
         * Runs after every state, including Loading, even when the matching callback is null.
         */
        complete?.invoke()
    }

}
