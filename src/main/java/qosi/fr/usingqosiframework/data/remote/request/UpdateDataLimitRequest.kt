/*
 * Holds the data limit as text, so nothing here parses it as a number.
 */
package qosi.fr.usingqosiframework.data.remote.request

data class UpdateDataLimitRequest(val data_limit:String)
