/*
 * Enumerates test actions, each with a numeric code, a string value used for matching, an English
 * description and a short name. getDirection sorts each action into download, upload or stationary
 * traffic. getLocalizedShortName reads a label from string resources for some actions and returns
 * shortName for the rest. The companion lookups turn stored codes or strings back into constants
 * and return null when nothing matches.
 */
package melnenix.TestModule.Model

import android.content.Context

enum class QSActionType(val code: Int, val stringValue: String, val description: String, val shortName: String) { // TODO : Localise that shit !
    download(1, "DOWNLOAD", "Download test", "download"),
    uploadGenerated(2, "UPLOAD_GENERATED", "Upload test", "upload"),
    uploadEmbedded(18, "UPLOAD_EMBEDDED", "Upload test", "upload"),
    latency(3, "LATENCY", "Latency (http)", "latency"),
    wait(5, "WAIT", "Waiting...", "wait"),
    ping(25, "PING", "Ping (icmp)", "ping"),
    /**
     * unhandled can be reached by its string "unknown", but enumFromInt skips it.
     */
    unhandled(26, "unknown", "unhandled", "unhandled"),
    request(26, "REQUEST", "request", "request"),
    pingTCP(28, "PING_TCP", "Ping (TCP)", "pingTCP");


    /**
     * The when has no else branch, so adding a constant will not compile until it is given a
     * direction.
     */
    fun getDirection() : QSTrafficDirection {
        return when (this) {
            download, latency, ping, pingTCP, request -> QSTrafficDirection.download
            uploadGenerated, uploadEmbedded -> QSTrafficDirection.upload
            wait, unhandled -> QSTrafficDirection.stationary
        }
    }

    fun getLocalizedShortName(_context: Context): String {
        val resources = _context.resources
        val resourceName = when (this) {
            download -> "QosiFmk.ActionType.Short.Download"
            uploadGenerated, uploadEmbedded -> "QosiFmk.ActionType.Short.Upload"
            latency -> "QosiFmk.ActionType.Short.Latency"
            wait -> "QosiFmk.ActionType.Short.Wait"
            // These four have no resource key and return their English shortName unchanged; for
            // example, pingTCP yields "pingTCP".
            ping, pingTCP, unhandled, request -> {
                return shortName
            }
        }
        // A missing resource name makes getIdentifier return 0, and getString then throws.
        val stringId = resources.getIdentifier(resourceName, "string", _context.packageName)
        return resources.getString(stringId)
    }
    companion object {
        @JvmStatic
        fun enumFromInt(code: Int): QSActionType? {
            // unhandled shares code 26 with request and stands for no known type, so a stored 26
            // is a request; unknown codes yield null.
            QSActionType.values().forEachIndexed { _, action ->
                if (action.code == code && action != unhandled) {
                    return action
                }
            }
            return null
        }

        @JvmStatic
        fun enumFromString(stringValue: String): QSActionType? {
            // Unlike enumFromInt, this does not skip unhandled, so "unknown" returns unhandled;
            // matching is exact and case-sensitive.
            QSActionType.values().forEachIndexed { _, action ->
                if (action.stringValue == stringValue) {
                    return action
                }
            }
            return null
        }
    }
}
