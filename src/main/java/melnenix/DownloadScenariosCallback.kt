package melnenix

import java.util.ArrayList

import melnenix.Database.room.Entities.QSScenario
import melnenix.TestModule.Interfaces.ICompletionHandler
import melnenix.TestModule.Model.Exceptions.QSTestError
import melnenix.Webservices.APIServices.IApiCompletionHandler
import melnenix.Webservices.QSApiError

// Callback for QOSI.downloadScenarios

/**
 * Hands the downloaded (and stored) scenarios to the caller's completion handler. A notFound
 * error stays notFound; any other error is reported as unknownError with the server's message.
 */
class DownloadScenariosCallback(private val completionHandler: ICompletionHandler<ArrayList<QSScenario>>) : IApiCompletionHandler<ArrayList<QSScenario>> {

    override fun onSuccess(result: ArrayList<QSScenario>) {
        completionHandler.onSuccess(result)
    }

    override fun onError(e: QSApiError?, message: String?, data: Any?) {
        completionHandler.onError(if (e == QSApiError.notFound) QSTestError.notFound else QSTestError.unknownError, message, data)
    }
}
