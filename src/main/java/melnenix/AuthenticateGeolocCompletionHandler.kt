/*
 * Continues authentication after the IP geolocation lookup. A non-empty country code is saved in
 * QOSI.currentCountry. On success and on error alike, QOSI.processServerRequest is then called
 * with the original handler and context, so a failed lookup does not stop authentication.
 */
package melnenix

import android.content.Context

import melnenix.TestModule.Interfaces.ICompletionHandler
import melnenix.TestModule.Model.Exceptions.QSTestError
import melnenix.TestModule.Model.QSIPGeoloc
import melnenix.Webservices.APIServices.IApiCompletionHandler

class AuthenticateGeolocCompletionHandler(private val iCompletionHandler: IApiCompletionHandler<String>, private val context: Context) : ICompletionHandler<QSIPGeoloc>
{
    override fun onSuccess(data: QSIPGeoloc)
    {
        if (data.countryCode != null && !data.countryCode.isNullOrEmpty())
        {
            QOSI.currentCountry = data.countryCode
        }
        QOSI.processServerRequest(iCompletionHandler, context)
    }

    override fun onError(e: QSTestError, message: String, o: Any?)
    {
        QOSI.processServerRequest(iCompletionHandler, context)
    }

}
