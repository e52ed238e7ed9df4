/*
 * Fetches current version info for a given version string as a cold Flow that emits Loading, then
 * at most one Success or Error. The blocking Retrofit call runs on the IO dispatcher because
 * flowOn moves the whole flow body off the collector's context. A 401 response starts QOSI
 * authentication, whose callback is bridged into the coroutine with suspendCoroutine, before the
 * same request object is sent again.
 */
package qosi.fr.usingqosiframework.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import qosi.fr.usingqosiframework.data.remote.ApiService
import qosi.fr.usingqosiframework.data.remote.request.GetVersionInfoRequest
import qosi.fr.usingqosiframework.domain.respository.GetVersionRepository
import qosi.fr.usingqosiframework.model.CurrentVersionInfo
import qosi.fr.usingqosiframework.model.FccResult

import melnenix.QOSI
import melnenix.Utils.KeyFetcher
import melnenix.Webservices.APIServices.IApiCompletionHandler
import melnenix.Webservices.QSApiError

import timber.log.Timber

class GetVersionRepositoryImpl(

    private val api: ApiService

) : GetVersionRepository {

    /**
     * Nothing runs until the flow is collected, and each collector triggers its own request and,
     * if needed, its own re-authentication.
     */
    override suspend fun getVersionInfo(
        version : String
    ): Flow<FccResult<CurrentVersionInfo>> = flow {
        // Sent before any network work, so collectors see it even when the request later throws.
        emit(FccResult.Loading)
        try {
            val request = GetVersionInfoRequest(version)
            // execute() blocks until the server answers; it is a var because a 401 swaps in the
            // retried response.
            var response = api.getVersionInfo(request).execute()
            // On 401 this flow waits for re-authentication and then sends the request once more.
            // If authentication fails, it completes with only Loading emitted.
            if(response.code() == 401) {
                // Re-authenticate, then request the version info again
                val authenticated = suspendCoroutine<Boolean> { cont ->
                    QOSI.authenticate(QOSI.applicationContext, KeyFetcher.apiKey, KeyFetcher.secretKey, object : IApiCompletionHandler<String> {
                        override fun onSuccess(result: String?) {
                            cont.resume(true)

                        }

                        override fun onError(e: QSApiError, message: String, extra: Any?) {
                            Timber.d("authentication error :" + e.name + " => " + message)
                            cont.resume(false)
                        }
                    })
                }
                if (!authenticated) {
                    return@flow
                }
                // Only one retry is made: a second 401 is unsuccessful and reaches the Error
                // below.
                response = api.getVersionInfo(request).execute()
            }
            // Any non-2xx code, such as 500 or a repeated 401, becomes a generic Error without
            // reading the body.
            if (!response.isSuccessful) {
                emit(FccResult.Error(Exception("Internal Error")))
                return@flow
            }
            val data = response.body()
            if (data != null) {
                emit(
                    FccResult.Success(
                        CurrentVersionInfo(
                            new_version = data.content.new_version,
                            version_deprecated = data.content.version_deprecated

                        )
                    )
                )
            } else {
                emit(FccResult.Error(Exception("Internal Error")))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Failures from execute(), such as network IOExceptions, reach the collector as Error
            // instead of ending the flow with an exception.
            emit(FccResult.Error(e))
        }

    }.flowOn(Dispatchers.IO)
}
