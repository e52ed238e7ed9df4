/*
 * Decides whether the current SIM's network is an MVNO and refines the MCC, MNC and provider name
 * held in shared fields. It splits the telephony operator code into MCC and MNC and asks the
 * is-mvno service about them. While the service keeps answering true, it calls the
 * MaxMindRetrofitInstance, IpDataRetrofitInstance and IPInfoRetrofitInstance lookups in that
 * order. Each lookup may overwrite the three fields, and the next service check uses the new
 * codes. Every call is asynchronous, so the fields change after isMvno() returns, and any failure
 * only prints a stack trace and ends the chain.
 */
package melnenix.Utils

import qosi.fr.melnenix.R
import melnenix.QOSI
import melnenix.SystemMetrics.Managers.QSDeviceManager
import melnenix.Webservices.APIServices.QSIsMvnoService
import melnenix.Webservices.ApiResponse.ApiResponseDeserialiser
import melnenix.Webservices.ApiResponse.QSResponseBody
import melnenix.Webservices.IPInfoRetrofitInstance
import melnenix.Webservices.IpDataRetrofitInstance
import melnenix.Webservices.MaxMindRetrofitInstance
import melnenix.Webservices.ServiceGenerator
import melnenix.Webservices.model.IpDataResponse
import melnenix.Webservices.model.IpInfoResponse
import melnenix.Webservices.model.ProviderResponse
import melnenix.Webservices.model.QSMvno
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds one set of results as shared mutable state, written from Retrofit callbacks on whatever
 * thread delivers them, with no locking shown.
 */
internal object MvnoValidation {
    /**
     * Set to true only when the first service check answers true; nothing in this object sets it
     * back to false.
     */
    var isMvno = false
    /**
     * First three digits of the operator code, later replaced by any non-blank MCC a lookup
     * returns.
     */
    var mcc = ""
    var mnc = ""
    /**
     * Starts as the SIM operator name and may be replaced by a lookup's ASN provider name.
     */
    var providerName = ""
    fun isMvno() {
        // networkOperator holds MCC followed by MNC digits; for example "20801" gives mcc "208"
        // and mnc "01".
        val networkProvider = QSDeviceManager.mTelephonyManager.networkOperator
        // Set even when the length check below fails, so providerName updates on every call.
        providerName =QSDeviceManager.mTelephonyManager.simOperatorName
        // An operator code of three characters or fewer, including an empty one, skips all checks
        // and leaves mcc, mnc and isMvno unchanged.
        if (networkProvider.length > 3) {
            mcc = networkProvider.substring(0, 3)
            mnc = networkProvider.substring(3)
            // Kept as a local so the nested callbacks can reuse the same service for the later
            // checks.
            var qsServiceInterface :QSIsMvnoService
            // The try covers only building the service and enqueuing the first call; exceptions
            // thrown later inside callbacks are not caught here.
            try {
                qsServiceInterface = ServiceGenerator.createService(
                    QSIsMvnoService::class.java,
                    "is-mvno",
                    ServiceGenerator.authenticator,
                    ApiResponseDeserialiser::class.java
                )
                // The first check uses the codes taken from the telephony manager.
                val returnCall =
                    qsServiceInterface.getMvno(mcc.toString(), mnc.toString())
                returnCall.enqueue(object : Callback<QSResponseBody<QSMvno>> {
                    override fun onResponse(
                        call: Call<QSResponseBody<QSMvno>>,
                        response: Response<QSResponseBody<QSMvno>>
                    ) {
                        // A missing body, missing content, or an isMvno of false or null stops the
                        // chain here with no field changed.
                        if (response.body()?.content?.isMvno == true) {
                            isMvno = true
                            //MCC ,MNC from API
                            val client = MaxMindRetrofitInstance.api.getProviderInfo()
                            client.enqueue(object : Callback<ProviderResponse> {
                                override fun onResponse(
                                    call: Call<ProviderResponse>,
                                    response: Response<ProviderResponse>
                                ) {
                                    // carrier may be null, and then both codes read as null and
                                    // the update below is skipped.
                                    with(response.body()?.carrier) {
                                        val _mcc=this?.mcc
                                        val _mnc=this?.mnc
                                        // Both codes must be non-blank; if either is missing, the
                                        // earlier values stay, so the next check repeats the
                                        // previous query.
                                        if (!(_mcc.isNullOrBlank()) && !(_mnc.isNullOrBlank())) {
                                            MvnoValidation.mcc = _mcc.toString()
                                            MvnoValidation.mnc = _mnc.toString()
                                            providerName=this?.asnProviderName.toString()
                                        }
                                    }
                                    // Re-checks with the possibly updated codes; only a true
                                    // answer moves on to the next lookup.
                                    qsServiceInterface.getMvno(mcc.toString(), mnc.toString()).enqueue(object :Callback<QSResponseBody<QSMvno>>{
                                        override fun onResponse(
                                            call: Call<QSResponseBody<QSMvno>>,
                                            response: Response<QSResponseBody<QSMvno>>
                                        ) {
                                            // Same stop rule as the first check, applied to the
                                            // codes from the MaxMind lookup.
                                            if (response.body()?.content?.isMvno == true) {
                                                //MCC ,MNC from API
                                                val client = IpDataRetrofitInstance.api
                                                // The API key comes from the app's string resources
                                                // through QOSI.applicationContext.
                                                client.getIpData(QOSI.applicationContext?.resources?.getString(R.string.api_key)?: "").enqueue(object : Callback<IpDataResponse> {
                                                    override fun onResponse(
                                                        call: Call<IpDataResponse>,
                                                        response: Response<IpDataResponse>
                                                    ) {
                                                        // Same update rule as the MaxMind lookup: the fields
                                                        // change only when both codes are non-blank.
                                                        with(response.body()?.carrier) {
                                                            val _mcc=this?.mcc
                                                            val _mnc=this?.mnc
                                                            if (!(_mcc.isNullOrBlank()) && !(_mnc.isNullOrBlank())) {
                                                                MvnoValidation.mcc = _mcc.toString()
                                                                MvnoValidation.mnc = _mnc.toString()
                                                                providerName=this?.asnProviderName.toString()
                                                            }
                                                        }
                                                        // Third service check, using whatever codes the
                                                        // IpData lookup left in place.
                                                        qsServiceInterface.getMvno(mcc.toString(), mnc.toString()).enqueue(object :Callback<QSResponseBody<QSMvno>>{
                                                            override fun onResponse(
                                                                call: Call<QSResponseBody<QSMvno>>,
                                                                response: Response<QSResponseBody<QSMvno>>
                                                            ) {
                                                                // A true answer here is the last condition before
                                                                // the final lookup.
                                                                if (response.body()?.content?.isMvno == true) {
                                                                    //MCC ,MNC from API
                                                                    val client = IPInfoRetrofitInstance.api
                                                                    // The token is read from string resources in the
                                                                    // same way as the IpData API key.
                                                                    client.getIpInfo(QOSI.applicationContext?.resources?.getString(R.string.token)?: "").enqueue(object : Callback<IpInfoResponse> {
                                                                        override fun onResponse(
                                                                            call: Call<IpInfoResponse>,
                                                                            response: Response<IpInfoResponse>
                                                                        ) {
                                                                            // Last update in the chain; no service check
                                                                            // follows, so these codes are stored without being
                                                                            // checked.
                                                                            with(response.body()?.carrier) {
                                                                                val _mcc=this?.mcc
                                                                                val _mnc=this?.mnc
                                                                                if (!(_mcc.isNullOrBlank()) && !(_mnc.isNullOrBlank())) {
                                                                                    MvnoValidation.mcc = _mcc.toString()
                                                                                    MvnoValidation.mnc = _mnc.toString()
                                                                                    providerName=this?.asnProviderName.toString()
                                                                                }
                                                                            }
                                                                        }
                                                                        // A failed IPInfo call leaves the values from the
                                                                        // earlier steps in place.
                                                                        override fun onFailure(
                                                                            call: Call<IpInfoResponse>,
                                                                            t: Throwable
                                                                        ) {
                                                                            t.printStackTrace()
                                                                        }

                                                                    })
                                                                }
                                                            }
                                                            // A failed third check ends the chain after the
                                                            // IpData update has already been applied.
                                                            override fun onFailure(
                                                                call: Call<QSResponseBody<QSMvno>>,
                                                                t: Throwable
                                                            ) {
                                                                t.printStackTrace()
                                                            }

                                                        })
                                                    }
                                                    // A failed IpData call leaves the MaxMind results,
                                                    // or the telephony codes, in place.
                                                    override fun onFailure(
                                                        call: Call<IpDataResponse>,
                                                        t: Throwable
                                                    ) {
                                                        t.printStackTrace()
                                                    }

                                                })
                                            }
                                        }
                                        // A failed second check ends the chain, although isMvno is
                                        // already true.
                                        override fun onFailure(
                                            call: Call<QSResponseBody<QSMvno>>,
                                            t: Throwable
                                        ) {
                                            t.printStackTrace()
                                        }

                                    })
                                }

                                // A failed MaxMind call ends the chain with isMvno already true
                                // and the telephony codes kept.
                                override fun onFailure(call: Call<ProviderResponse>, t: Throwable) {
                                    t.printStackTrace()
                                }

                            })
                        }

                    }
                    // A failed first check leaves isMvno as it was before this call.
                    override fun onFailure(call: Call<QSResponseBody<QSMvno>>, t: Throwable) {
                        t.printStackTrace()
                    }

                })
            } catch (ex: Exception) {
                // Catches errors from building the service or enqueuing the first request; the
                // fields keep their telephony values.
                ex.printStackTrace()
            }
        }
    }
}
