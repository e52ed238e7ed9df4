/*
 * Shared UI helpers: a reusable toast, a trimming string extension and several dialogs. Most
 * dialogs borrow one top-level Dialog through getDialogVE, so only one of them is on screen at a
 * time, and a request made while it shows is dropped. Each such call reloads its layout and
 * rebinds its buttons on that shared instance. Button presses go back to the caller through
 * ChallengeIndoorTestDismissListener, a lambda, a View.OnClickListener or
 * ClickUpdateVersionListener. createCustomDialog and showGetVersionInfosDialog build their own
 * dialogs instead.
 */
package extention

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton

import qosi.fr.usingqosiframework.R
import qosi.fr.usingqosiframework.util.SharedPreferencesUtil

/**
 * Removes leading and trailing whitespace, e.g. "  ab c " becomes "ab c".
 */
fun String.getString(): String {
	return this.trim()
}

/**
 * Holds the last toast so the next showToast can cancel it.
 */
var toast: Toast? = null

/**
 * Cancelling first means rapid calls replace the visible message instead of queueing one toast
 * after another.
 */
fun showToast(context: Context?, message: String) {
	// Check if the toast already exists and cancel it
	toast?.cancel()
	
	// Create a new toast and show the message
	toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
	toast?.show()
}

/**
 * Single dialog instance shared by getDialogVE and every helper that calls it.
 */
var dialog: Dialog? = null

// Returns null while the shared dialog is showing; recreates it when the context changes
fun getDialogVE(context: Context): Dialog? {
	if (dialog != null && dialog?.isShowing == true) return null
	// A Dialog is bound to the context it was built with, so a different context, such as another
	// activity, gets a fresh one, while the same context reuses the old instance.
	if (dialog == null || dialog?.context != context)
		dialog = Dialog(context)
	return dialog
}

/**
 * Builds a fresh AlertDialog on each call, so it is not blocked by the shared dialog; a null
 * context shows nothing, and the positive button only closes it.
 */
fun createCustomDialog(msg: String, context: Context?, positiveButtonText: String, titleText: String, isCancellable: Boolean) {
	if (context != null) {
		val builder = AlertDialog.Builder(context)
		builder.setTitle(titleText)
		builder.setMessage(msg)
		builder.setCancelable(isCancellable)
		builder.setPositiveButton(
			positiveButtonText
		) { dialog, id ->
			dialog?.dismiss()
		}
		val alertDialog = builder.create()
		alertDialog.show()
	}
}

fun showQuickTestDialog(context: Context, onClickListener: View.OnClickListener) {

	val dialog = getDialogVE(context)
	dialog?.setContentView(R.layout.custom_quick_test_dialog)
	// Spans the screen width and wraps its height to the content.
	dialog?.window?.setLayout(
		ViewGroup.LayoutParams.MATCH_PARENT,
		ViewGroup.LayoutParams.WRAP_CONTENT
	)
	// Clears the default window background so only the layout's own drawing is visible.
	dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
	val close = dialog?.findViewById<AppCompatImageButton>(R.id.iv_x_cross)
	val btnYes = dialog?.findViewById<TextView>(R.id.yes_opt)
	val btnNo = dialog?.findViewById<TextView>(R.id.cancel_opt)

	// Yes runs only the caller's listener and leaves closing to it, while No and the cross just
	// dismiss.
	btnYes?.setOnClickListener(onClickListener)
	btnNo?.setOnClickListener {
		dialog?.dismiss()
	}

	close?.setOnClickListener {
		dialog?.dismiss()
	}

	dialog?.show()
}

/**
 * Informational dialog: its button and the cross both only dismiss it.
 */
fun showDialog(context: Context) {
	val dialog = getDialogVE(context)
	dialog?.setContentView(R.layout.custom_home_dialog)
	dialog?.window?.setLayout(
		ViewGroup.LayoutParams.MATCH_PARENT,
		ViewGroup.LayoutParams.WRAP_CONTENT
	)
	dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
	val btnYes = dialog?.findViewById<AppCompatButton>(R.id.yes_opt)
	val close = dialog?.findViewById<AppCompatImageButton>(R.id.iv_x_cross)

	btnYes?.setOnClickListener {
		dialog?.dismiss()
	}

	close?.setOnClickListener {
		dialog?.dismiss()
	}

	dialog?.show()
}

fun showExceededSetDataLimitDialog(context: Context, challengeIndoorTestDismissListener: ChallengeIndoorTestDismissListener) {

	val dialog = getDialogVE(context)
	// A null dialog means the shared one is already up, so nothing is set up or shown.
	if (dialog != null) {
		dialog.setContentView(R.layout.exceeded_data_limit_dialog)
		dialog.window?.setLayout(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.WRAP_CONTENT
		)

		val btnIncreaseDataLimit: AppCompatButton = dialog.findViewById(R.id.increaseDataLimit)
		val btnCancel: AppCompatButton = dialog.findViewById(R.id.cancel)

		// Each button reports its choice to the listener before closing.
		btnIncreaseDataLimit.setOnClickListener {
			challengeIndoorTestDismissListener.goToMobileDataUsage()
			dialog.dismiss()
		}

		btnCancel.setOnClickListener {
			challengeIndoorTestDismissListener.onDismiss()
			dialog.dismiss()
		}

		dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		dialog.show()
	}
}

fun showSeventyPercentCompletionDialog(context: Context, challengeIndoorTestDismissListener: ChallengeIndoorTestDismissListener) {
	
	val dialog = getDialogVE(context)
	// Both values are read as strings; the second is inserted into the text as stored.
	val monthlyDataUsage= SharedPreferencesUtil.getString(context, "monthly_data_usage", "")
	val remaningData= SharedPreferencesUtil.getString(context, "user_data_usage","")
	// The first value is divided by 1000000000 and formatted to two decimals in the default
	// locale, e.g. "2500000000" yields 2.50 where the decimal separator is a dot.
	val text =  context.resources.getString(R.string.seventy_percent_completion,
		String.format("%.2f",
			monthlyDataUsage!!.toDouble()/1000000000),
		remaningData)
	// Every dialog step uses ?., so all of them do nothing when the shared dialog is already
	// showing, although the preferences above are still read.
	dialog?.setContentView(R.layout.show_seventy_completion_dialog)
	dialog?.window?.setLayout(
		ViewGroup.LayoutParams.MATCH_PARENT,
		ViewGroup.LayoutParams.WRAP_CONTENT
	)
	val btnCancel = dialog?.findViewById<AppCompatButton>(R.id.btnCancel)
	dialog?.findViewById<TextView>(R.id.challenge_popup_dialog)?.text = text
	
	val btnContinue = dialog?.findViewById<AppCompatButton>(R.id.btnContinue)
	val btnIncreaseDataLimit = dialog?.findViewById<AppCompatButton>(R.id.btnIncreaseDataLimit)
	// Continue button click event
	btnContinue?.setOnClickListener {
		challengeIndoorTestDismissListener.goToContactScreen()
		dialog?.dismiss()
	}
	
	// Increase Data Limit button click event
	btnIncreaseDataLimit?.setOnClickListener {
		challengeIndoorTestDismissListener.goToMobileDataUsage()
		dialog?.dismiss()
	}
	
	// Cancel button click event
	btnCancel?.setOnClickListener {
		challengeIndoorTestDismissListener.onDismiss()
		dialog?.dismiss()
	}
	
	dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
	dialog?.show()
}

fun showMessageDialog(context: Context, message: String, dismissListener: () -> Unit) {
	// Returns early when the shared dialog is already showing.
	val dialog = getDialogVE(context) ?: return
	dialog.setContentView(R.layout.custom_message_dialog)
	dialog.window?.setLayout(
		ViewGroup.LayoutParams.MATCH_PARENT,
		ViewGroup.LayoutParams.WRAP_CONTENT
	)
	dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
	
	val text = dialog.findViewById<TextView>(R.id.challenge_popup_dialog)
	// If the shared dialog is already showing, getDialogVE returns null and nothing is shown.
	text!!.text = message
	
	val btnYes: TextView = dialog.findViewById(R.id.yes_opt)
	
	// Handle button click event
	btnYes.setOnClickListener {
		// Call the dismiss listener callback
		dialog.dismiss()
		// Dismissing first clears isShowing, so the callback can open another shared dialog
		// through getDialogVE instead of getting null.
		dismissListener.invoke()
	}
	// Show the dialog
	dialog.show()
}

fun showGetVersionInfosDialog(
	activity: Activity,
	title: String,
	message: String,
	showCheckbox: Boolean,
	positiveButtonText: String,
	negativeButtonText: String,
	isCancellable: Boolean,
	onClickUpdateVersionListener: ClickUpdateVersionListener,
) {
	// A dialog needs a live activity window, so nothing is shown once the activity is finishing or
	// destroyed.
	if (!activity.isFinishing && !activity.isDestroyed) {
		// Uses its own Dialog rather than the shared one, so another dialog on screen does not
		// suppress it.
		val dialog = Dialog(activity)
		
		dialog.setContentView(R.layout.custom_new_version_dialog)
		dialog.window?.setLayout(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.WRAP_CONTENT
		)
		dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		
		// When isCancellable is false, the back button and taps outside do not close it.
		dialog.setCancelable(isCancellable)
		
		val tvTitle: TextView = dialog.findViewById(R.id.tvTitle)
		tvTitle.text = title
		val tvMessage: TextView = dialog.findViewById(R.id.tvMessage)
		tvMessage.text = message
		
		val checkboxContainer: LinearLayout = dialog.findViewById(R.id.checkboxContainer)
		val checkBox: CheckBox = dialog.findViewById(R.id.checkBox)
		val tvCheckboxLabel: TextView = dialog.findViewById(R.id.tvCheckboxLabel)
		
		// GONE also removes the container's space from the layout.
		if (showCheckbox) {
			checkboxContainer.visibility = View.VISIBLE
		} else {
			checkboxContainer.visibility = View.GONE
		}
		
		val btnUpdate: Button = dialog.findViewById(R.id.btnUpdate)
		btnUpdate.text = positiveButtonText
		btnUpdate.setOnClickListener {
			
			// Either button stores not_display_new_version_popup as true when the box is ticked,
			// then dismisses; Update also calls the listener after that.
			if (checkBox.isChecked) {
				SharedPreferencesUtil.saveBoolean(activity, "not_display_new_version_popup", true)
			}
			dialog.dismiss()
			onClickUpdateVersionListener.redirectToPlayStore()
		}
		
		val btnCancel: Button = dialog.findViewById(R.id.btnCancel)
		// An empty label hides the cancel button, leaving Update as the only way out unless the
		// dialog is cancellable.
		if (negativeButtonText.isEmpty()) {
			btnCancel.visibility = View.GONE
		}
		btnCancel.text = negativeButtonText
		btnCancel.setOnClickListener {
			if (checkBox.isChecked) {
				SharedPreferencesUtil.saveBoolean(activity, "not_display_new_version_popup", true)
			}
			dialog.dismiss()
		}
		
		dialog.show()
	}
}
