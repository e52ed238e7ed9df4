/*
 * Explains why a permission is needed and, if the user confirms, requests it for the hosting
 * activity. newInstance packs the request code, the finish flag and the permission name into the
 * arguments. onCreateDialog reads them back, picks the message and toast text from the request
 * code, and builds the dialog. onDismiss shows the toast only when the finish flag is still set,
 * which means the user left without confirming.
 */
package qosi.fr.usingqosiframework.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;

import qosi.fr.usingqosiframework.R;
import qosi.fr.usingqosiframework.util.PermissionUtil;

public class RationaleDialog extends DialogFragment {
	
	private static final String ARGUMENT_PERMISSION_REQUEST_CODE = "requestCode";
	private static final String ARGUMENT_FINISH_ACTIVITY = "finish";
	/**
	 * Set from the arguments and cleared by the OK button; onDismiss reads it to decide whether to
	 * show the toast.
	 */
	private boolean mFinishActivity = false;
	private static final String ARGUMENT_PERMISSION = "permission";
	private  String permission = ARGUMENT_PERMISSION;
	/**
	 * String resource for the dismissal toast, chosen in onCreateDialog, which runs before
	 * onDismiss can read it.
	 */
	private int toastDesc;
	
	public RationaleDialog() {}

	public static RationaleDialog newInstance(int requestCode,boolean finish,String permission) {
		Bundle arguments = new Bundle();
		arguments.putInt(ARGUMENT_PERMISSION_REQUEST_CODE, requestCode);
		arguments.putBoolean(ARGUMENT_FINISH_ACTIVITY, finish);
		arguments.putString(ARGUMENT_PERMISSION,permission);

		RationaleDialog dialog = new RationaleDialog();
		dialog.setArguments(arguments);
		return dialog;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Bundle arguments = getArguments();
		final int requestCode = arguments.getInt(ARGUMENT_PERMISSION_REQUEST_CODE);
		mFinishActivity = arguments.getBoolean(ARGUMENT_FINISH_ACTIVITY);
		permission = arguments.getString(ARGUMENT_PERMISSION);

		int message;

		// Only the notification request code gets the notification texts; every other code falls
		// back to the location texts.
		if (requestCode == PermissionUtil.PERMISSION_REQUEST_NOTIFICATION) {
			message = R.string.permission_rationale_notification;
			toastDesc = R.string.notification_permission_required_toast;

		} else {
			message = R.string.permission_rationale_location;
			toastDesc = R.string.permission_required_toast;
		}

		return new AlertDialog.Builder(getActivity())
				.setMessage(message)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						ActivityCompat.requestPermissions(requireActivity(), new String[]{ permission }, requestCode);
						// Clearing the flag here suppresses the toast, because the button listener
						// runs before the dialog is dismissed.
						mFinishActivity = false;
					}
				})
				.setNegativeButton(android.R.string.cancel, null)
				.create();
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		if (mFinishActivity && getActivity() != null) {
			Toast.makeText(getActivity(), toastDesc, Toast.LENGTH_SHORT).show();
		}
	}
}
