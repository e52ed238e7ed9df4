/*
 * Ignores both the success and the error result, so a call made with it changes no state.
 */
package melnenix

import melnenix.Webservices.APIServices.IApiCompletionHandler
import melnenix.Webservices.QSApiError

class EmptyScoreCompletionHandler : IApiCompletionHandler<String?>
{
    override fun onSuccess(result: String?)
    {
    }

    override fun onError(e: QSApiError?, message: String?, data: Any?)
    {
    }

}
