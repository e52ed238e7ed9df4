package melnenix

import melnenix.Webservices.APIServices.IApiCompletionHandler
import melnenix.Webservices.QSApiError

// Callback for QOSI.sendIncidentTicket

/**
 * Keeps the id the server gave the current incident ticket (so later cycles update that ticket
 * instead of sending it again), then hands it to the caller.
 */
class SendIncidentTicketCallback(private val apiCompletionHandler: IApiCompletionHandler<Int>) : IApiCompletionHandler<Int> {

    override fun onSuccess(result: Int) {
        QOSI.setCurrentIncidentTicketDistantId(result)
        apiCompletionHandler.onSuccess(result)
    }

    override fun onError(e: QSApiError?, message: String?, data: Any?) {
        apiCompletionHandler.onError(e, message, data)
    }
}
