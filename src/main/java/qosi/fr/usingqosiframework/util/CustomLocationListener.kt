/*
 * Receives forwarded location fixes and changes in whether location is available.
 */
package qosi.fr.usingqosiframework.util

import android.location.Location

interface CustomLocationListener {
    fun onLocationChanged(location: Location)
    fun locationAvailable(state :Boolean)
}
