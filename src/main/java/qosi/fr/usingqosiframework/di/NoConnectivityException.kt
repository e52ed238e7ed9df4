/*
 * Subclassing IOException means it is caught wherever network IOExceptions are handled.
 */
package qosi.fr.usingqosiframework.di

import java.io.IOException

class NoConnectivityException : IOException() {
    override val message: String?
        get() = "No Internet Connection"
}
