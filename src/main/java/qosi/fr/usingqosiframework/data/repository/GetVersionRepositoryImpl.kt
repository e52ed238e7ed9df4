package qosi.fr.usingqosiframework.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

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
     * Emits Loading first, then at most one Success or Error. The whole block runs on
     * Dispatchers.IO because of the flowOn below.
     */
    override suspend fun getVersionInfo(
        version : String
    ): Flow<FccResult<CurrentVersionInfo>> = flow {
        emit(FccResult.Loading)
        try {
            val request = GetVersionInfoRequest(version)
            // execute() is a blocking call, which is why this flow runs on the IO dispatcher.
            val response = api.getVersionInfo(request).execute()
            // On 401 this flow completes with only Loading emitted. Any second request starts in
            // its own coroutine after authentication succeeds.
            if(response.code() == 401) {
                // Re-authenticate, then request the version info again
                QOSI.authenticate(QOSI.applicationContext, KeyFetcher.apiKey, KeyFetcher.secretKey, object : IApiCompletionHandler<String> {
                    override fun onSuccess(result: String?) {
                        GlobalScope.launch {
                            getVersionInfo(version)
                        }

                    }

                    override fun onError(e: QSApiError, message: String, extra: Any?) {
                        Timber.d("authentication error :" + e.name + " => " + message)
                    }
                })
                return@flow
            }
            // Any other non-2xx status gives a generic Error.
            if (!response.isSuccessful) {
                emit(FccResult.Error(Exception("Internal Error")))
                return@flow
            }
            val data = response.body()
            // body() is null when there is no content to convert, so that case is reported as an
            // Error too.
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
            // Network failures from execute() or the interceptors end up here, so the collector
            // gets an Error instead of an exception.
            e.printStackTrace()
            emit(FccResult.Error(e))
        }

    }.flowOn(Dispatchers.IO)
}
