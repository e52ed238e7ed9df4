/*
 * Copies the fields of an IP-data response into a new QSIPGeoloc and hands it to the completion
 * handler. A transport failure becomes QSTestError.unknownError.
 */
package melnenix

import com.google.gson.JsonObject

import melnenix.TestModule.Interfaces.ICompletionHandler
import melnenix.TestModule.Model.Exceptions.QSTestError
import melnenix.TestModule.Model.QSIPGeoloc
import melnenix.Webservices.model.IpDataResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Callback for QOSI.requestIpGeoloc

class QOSIRequestIpGeolocCallback(private val completionHandler: ICompletionHandler<QSIPGeoloc>) : Callback<IpDataResponse> {

    override fun onResponse(call: Call<IpDataResponse>, response: Response<IpDataResponse>) {

        // Every field is read with a safe call. A null body, as Retrofit gives for a non-2xx
        // status, therefore still leads to onSuccess, with each copied value null.
        val qsiPgeoloc = QSIPGeoloc(JsonObject())
        qsiPgeoloc.countryCode = response.body()?.countryCode
        qsiPgeoloc.city = response.body()?.city
        qsiPgeoloc.isp = response.body()?.asn?.name
        // Both county and countryName take the response's countryName.
        qsiPgeoloc.county = response.body()?.countryName
        qsiPgeoloc.countryName = response.body()?.countryName
        qsiPgeoloc.externalIP = response.body()?.ip
        qsiPgeoloc.latitude = response.body()?.latitude
        qsiPgeoloc.longitude = response.body()?.longitude
        qsiPgeoloc.postalCode = response.body()?.postal

        completionHandler.onSuccess(qsiPgeoloc)
    }

    override fun onFailure(call: Call<IpDataResponse>, t: Throwable) {
        completionHandler.onError(QSTestError.unknownError, t.message, null)

        // The stack trace is printed after the handler has been notified.
        t.printStackTrace()
    }
}
