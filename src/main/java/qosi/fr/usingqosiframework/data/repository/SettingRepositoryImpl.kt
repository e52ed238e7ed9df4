/*
 * Wraps each settings API call in a cold Flow that first emits Loading and then, in most paths,
 * one Success or Error, running the blocking execute() call on Dispatchers.IO through flowOn.
 * Responses that are not successful and successful responses with a null body both become an Error
 * wrapping a generic "Internal Error" exception. Exceptions thrown during the call are emitted as
 * they are. Only the export call reacts to a 401 by re-authenticating through QOSI and sending the
 * request once more.
 */
package qosi.fr.usingqosiframework.data.repository

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import qosi.fr.usingqosiframework.data.remote.ApiService
import qosi.fr.usingqosiframework.data.remote.request.DataExportRequest
import qosi.fr.usingqosiframework.data.remote.request.MonthlyResetRequest
import qosi.fr.usingqosiframework.data.remote.request.UpdateDataLimitRequest
import qosi.fr.usingqosiframework.data.remote.response.DataUsageResponseMapper
import qosi.fr.usingqosiframework.domain.respository.SettingRepository
import qosi.fr.usingqosiframework.model.DataUsage
import qosi.fr.usingqosiframework.model.FccResult

import melnenix.QOSI
import melnenix.Utils.KeyFetcher
import melnenix.Webservices.APIServices.IApiCompletionHandler
import melnenix.Webservices.QSApiError

import timber.log.Timber

/**
 * The injected api is the only state, and each collection of a returned flow sends a new request.
 */
class SettingRepositoryImpl(private val api: ApiService) :
    SettingRepository {
    /**
     * Sends the day, for example 1, inside MonthlyResetRequest. Success is always true, so the
     * body's content is never read.
     */
    override suspend fun monthlyReset(day: Int): Flow<FccResult<Boolean>> = flow {
        emit(FccResult.Loading)
        try {
            val response = api.monthlyReset(MonthlyResetRequest(day)).execute()
            if (!response.isSuccessful) {
                emit(FccResult.Error(Exception("Internal Error")))
                return@flow
            }
            // A successful response with a null body skips this block and falls through to the
            // Error below.
            response.body()?.let {
                emit(FccResult.Success(true))
                return@flow
            }
            emit(FccResult.Error(Exception("Internal Error")))
        }catch (e: Exception) {
            // Any Exception, including network failures raised by execute(), ends the flow as an
            // Error carrying that same exception.
            e.printStackTrace()
            emit(FccResult.Error(e))
        }

    }.flowOn(Dispatchers.IO)

    /**
     * Sends the data string unchanged to addDataLimit. As with the reset, only a non-null body
     * matters for reporting true.
     */
    override suspend fun updateDataLimit(data: String): Flow<FccResult<Boolean>> = flow {
        emit(FccResult.Loading)
        try {
            val response = api.addDataLimit(UpdateDataLimitRequest(data)).execute()
            if (!response.isSuccessful) {
                emit(FccResult.Error(Exception("Internal Error")))
                return@flow
            }
            response.body()?.let {
                emit(FccResult.Success(true))
                return@flow
            }
            emit(FccResult.Error(Exception("Internal Error")))
        }catch (e: Exception) {
            e.printStackTrace()
            emit(FccResult.Error(e))
        }
    }.flowOn(Dispatchers.IO)

    override suspend fun getDataUsage(): Flow<FccResult<DataUsage>> = flow {
        emit(FccResult.Loading)
        try {
            val response = api.getDataUsage().execute()
            if (!response.isSuccessful) {
                emit(FccResult.Error(Exception("Internal Error")))
                return@flow
            }
            response.body()?.let {
                // A new mapper turns the body's content into the domain DataUsage on every
                // successful call.
                val dataUsage = DataUsageResponseMapper().map(it.content)
                emit(FccResult.Success(dataUsage))
                return@flow
            }
            emit(FccResult.Error(Exception("Internal Error")))

        }catch (e: Exception) {
            e.printStackTrace()
            emit(FccResult.Error(e))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Emits the message from the response content, typed String? and passed on without a null
     * check.
     */
    override suspend fun dataExport(
        startDate: String,
        endDate: String,
        email: String,
        range: String
    ): Flow<FccResult<String?>> =flow {
        emit(FccResult.Loading)
        try {
            var response = api.backgroundExportData(DataExportRequest(startDate, endDate, email,range)).execute()

            // Unauthorized: re-authenticate, then send the export once more
            if(response.code() == 401 ) {
                // Authentication completes through a callback, so this flow waits for its outcome.
                val authenticated = CompletableDeferred<Boolean>()
                // The handler completes the deferred from either callback, and await then suspends
                // this coroutine rather than blocking the IO thread. The flow stays suspended
                // until one of the callbacks runs.
                QOSI.authenticate(QOSI.applicationContext, KeyFetcher.apiKey, KeyFetcher.secretKey, object :
                    IApiCompletionHandler<String> {
                    override fun onSuccess(OK: String) {
                        authenticated.complete(true)
                    }
                    override fun onError(error: QSApiError, message: String, raw: Any?) {
                        Timber.d("authentication error :${error.name} => $message")
                        authenticated.complete(false)
                    }
                })
                // After a failed authentication, collectors see only Loading for this attempt.
                if (!authenticated.await()) return@flow
                // Rebuilds the same request from the same parameters. Reassigning response means
                // the checks below judge only the retried result.
                response = api.backgroundExportData(DataExportRequest(startDate, endDate, email,range)).execute()
            }

            // A second 401 after re-authentication ends here as Internal Error.
            if (!response.isSuccessful) {
                emit(FccResult.Error(Exception("Internal Error")))
                return@flow
            }
            response.body()?.let {
                // A body is present here, but its message may still be null, which collectors
                // receive as Success(null).
                emit(FccResult.Success(it.content.message))
                return@flow
            }
            emit(FccResult.Error(Exception("Internal Error")))

        }catch (e: Exception) {
            e.printStackTrace()
            emit(FccResult.Error(e))
        }
    }.flowOn(Dispatchers.IO)
}
