/*
 * Shows a date picker dialog that opens on the current date and reports the chosen day to a
 * registered callback. Callers must set the callback and any minimum date before the dialog is
 * created, because onCreateDialog reads minDate only once. onDateSet forwards year, month and day
 * unchanged, with the month zero-based as DatePicker gives it, and does nothing when no callback
 * is set.
 */
package qosi.fr.usingqosiframework.picker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

import qosi.fr.usingqosiframework.R;

public class DatePickerFragment  extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    private DatePickerDialog datePickerDialog;
    private DatePickerCallback callback;
    /**
     * Captured when the fragment is built and never changed here, so the dialog always opens on
     * that day.
     */
    private Calendar calendar = Calendar.getInstance();
    private long minDate = 0;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        datePickerDialog = new DatePickerDialog(getContext(), this, year, month, day);
        // 0, the default, means no lower bound; any positive value is passed to the DatePicker as
        // epoch milliseconds.
        if (minDate > 0) {
            datePickerDialog.getDatePicker().setMinDate(minDate);
        }
        return datePickerDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        //Animations
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.Animation_SlideBottom);
    }

    public void setCallback(DatePickerCallback callback) {
        this.callback = callback;
    }

    public void setMinDate(long minDate) {
        this.minDate = minDate;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        if (callback != null) {
            callback.onDateSet(year, month, dayOfMonth);
        }
    }

    public interface DatePickerCallback {
        void onDateSet(int year, int month, int dayOfMonth);
    }
}
