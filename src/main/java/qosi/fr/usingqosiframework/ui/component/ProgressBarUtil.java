/*
 * Keeps at most one plain progress dialog and one text progress dialog in static fields shared by
 * all callers. showProgressDialog builds the plain dialog only when none is stored.
 * dismissProgressDialog dismisses it and clears the reference. showProgressDialogWithText replaces
 * the text dialog on each call, and ChangeText updates it.
 */
package qosi.fr.usingqosiframework.ui.component;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import qosi.fr.usingqosiframework.R;

public class ProgressBarUtil {

    private static final String TAG = "ProgressBarUtil";

    private static ProgressDialog progressDialog;
    private static AlertDialog progressDialogTxt;
    private static TextView progressTextView;

    public static void showProgressDialog(Context context) {
        showProgressDialog(context, false);
    }

    public static void showProgressDialog(Context context, boolean canceljable) {
        // A null context or an already stored dialog makes this a no-op. If show throws
        // BadTokenException, the reference still stays set, so later calls do nothing until
        // dismissProgressDialog runs.
        if (null != context && progressDialog == null) {
            progressDialog = new ProgressDialog(context, R.style.ProgressDialogTheme);
            try {
                progressDialog.show();
            } catch (WindowManager.BadTokenException e) {
                e.printStackTrace();
            }

            progressDialog.setCancelable(canceljable);
            progressDialog.setContentView(R.layout.progress_dialog_layout);
        }
    }

    /**
     * Each call dismisses the dialog shown before, then builds a new non-cancelable dialog and
     * replaces the stored reference and text view.
     */
    public static void showProgressDialogWithText(Context context) {
        android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.progress_dialog, null);
        progressTextView = dialogView.findViewById(R.id.progressText);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(false);
        // Dismisses the old dialog while progressDialogTxt still points to it, before the
        // reference is overwritten.
        dismissProgressDialogWithText();
        progressDialogTxt = dialogBuilder.create();
        progressDialogTxt.show();
    }

    /**
     * Does nothing before the first showProgressDialogWithText; the text view reference is kept
     * after the dialog is dismissed.
     */
    public static void ChangeText (String Text) {
        if (progressTextView!=null)
            progressTextView.setText(Text);
    }

    public static void dismissProgressDialogWithText(){
        if (progressDialogTxt != null && progressDialogTxt.isShowing()) {
            try {
                progressDialogTxt.dismiss();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    public static void dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
        }
        // Cleared even when dismiss threw, so the next call with a context builds a new dialog.
        progressDialog = null;
    }
}
