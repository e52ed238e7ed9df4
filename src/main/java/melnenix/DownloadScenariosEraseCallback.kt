package melnenix

import java.util.ArrayList

import melnenix.Database.room.Entities.QSScenario
import melnenix.TestModule.Interfaces.ICompletionHandler
import melnenix.TestModule.Model.Exceptions.QSTestError
import melnenix.Webservices.APIServices.IApiCompletionHandler
import melnenix.Webservices.QSApiError

// Callback for QOSI.downloadScenarios(completionHandler, erase)

/**
 * Hands the scenarios downloaded after the stored ones were erased (or deactivated) to the
 * caller's completion handler. Errors are mapped as in DownloadScenariosCallback.
 */
class DownloadScenariosEraseCallback(private val completionHandler: ICompletionHandler<ArrayList<QSScenario>>) : IApiCompletionHandler<ArrayList<QSScenario>> {

    override fun onSuccess(result: ArrayList<QSScenario>) {
        completionHandler.onSuccess(result)
    }

    override fun onError(e: QSApiError?, message: String?, data: Any?) {
        completionHandler.onError(if (e == QSApiError.notFound) QSTestError.notFound else QSTestError.unknownError, message, data)
    }
}
