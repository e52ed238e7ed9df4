/*
 * Builds the app's small dialogs: a one-button message dialog, the two-button challenge dialog and
 * a location permission alert that routes to system settings. Each button dismisses its dialog
 * before invoking the listener callback, and the settings route depends on the state of
 * LocationUtil's tracker.
 */
package qosi.fr.usingqosiframework.util

import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import qosi.fr.usingqosiframework.R
import qosi.fr.usingqosiframework.dialog.iinterface.TwoButtonDialogListener

/**
 * Made non-cancelable, so back press or an outside touch cannot close it and the yes_opt button is
 * the path that calls onDismiss.
 */
fun Context.showMessageDialog(message: String, dismissListener: DismissListener) {
    val dialog = Dialog(this)
    dialog.setContentView(R.layout.custom_message_dialog)

    dialog.window?.setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT,android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    val text = dialog.findViewById<View>(R.id.challenge_popup_dialog) as TextView
    text.text = message
    val dialogButton = dialog.findViewById<View>(R.id.yes_opt) as TextView
    dialogButton.setOnClickListener {
        dialog.dismiss()
        dismissListener.onDismiss()
    }
    dialog.setCancelable(false)

    dialog.show()
}

/**
 * Left cancelable, and the second button only closes the dialog; only the first button reaches the
 * listener, through goToCrowdTest.
 */
fun challengeIndoorTest(context: Context, message: String, dismissListener: ChallengeIndoorTestDismissListener) {
    val dialog = Dialog(context)
    dialog.setContentView(R.layout.challenge_message_dialog)

    dialog.window?.setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT,android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    val text = dialog.findViewById<View>(R.id.challenge_popup_dialog) as TextView
    val firstCahllengeButton = dialog.findViewById<View>(R.id.button1) as AppCompatButton
    val secondCahllengeButton = dialog.findViewById<View>(R.id.button2) as AppCompatButton
    text.text = message
    firstCahllengeButton.setOnClickListener {
        dialog.dismiss()
        dismissListener.goToCrowdTest()
    }
    secondCahllengeButton.setOnClickListener {
        dialog.dismiss()

    }

    dialog.show()
}

fun Context.showLocationPermissionDialog(listener: TwoButtonDialogListener) {
    val builder = AlertDialog.Builder(this)
    builder.setTitle("Unable to get location")
    builder.setMessage("App needs to access your location data in order to perform the test.")
    // Settings opens first, then the dialog closes and the listener receives which, the clicked
    // button's identifier.
    builder.setPositiveButton("Settings") { dialog, which ->
        openAppSettings(this) // Open app settings/location settings
        dialog.dismiss()
        listener.onValidButtonClick(which)
    }
    builder.setNegativeButton("Try again later") { dialog, which ->
        dialog.dismiss()
        listener.onCancelButtonClick(which)
    }
    builder.show()
}


private fun openAppSettings(context: Context) {
    // Compared with true because the result is null before any tracker exists. Null or false opens
    // the location source settings; true opens the app details page for a fixed package name, and
    // falls back to general settings when no activity handles that page.
    if (LocationUtil.isLocationEnabled() == true) {
        try {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", "com.agence3pp.fcc", null)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            context.startActivity(Intent(Settings.ACTION_SETTINGS))
        }
    } else {
        context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
}
