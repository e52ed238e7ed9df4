/*
 * Shows a picker over a caller-supplied list of strings and reports the result through callbacks.
 * newInstance stores the strings in the fragment arguments, but keeps both listeners and the
 * integer code in static fields, so they are shared by every instance and set by the latest
 * newInstance call. onCreateView reads the strings back into the picker. onClick passes the chosen
 * value and the code to the listeners, then closes the dialog.
 */
package qosi.fr.usingqosiframework.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import qosi.fr.usingqosiframework.R;
import qosi.fr.usingqosiframework.dialog.baseDialog.BaseDialogFragment;
import qosi.fr.usingqosiframework.dialog.iinterface.TwoButtonDialogListener;

public class NumberPickerDialog extends BaseDialogFragment implements View.OnClickListener {

    private static TwoButtonDialogListener mListener;
    private static final String EXTRA_VALUES = "extra_values";

    private static NumberPicker.OnValueChangeListener onValueChangeListener;
    /**
     * Integer code handed back unchanged to both button callbacks; the value 4 also switches the
     * header text in onCreateView.
     */
    private static int mIntDef;

    ImageView mFakeDisclusureUp;
    NumberPicker mNumberPicker;
    AppCompatButton cancelButton, okButton;
    TextView textview;

    public static NumberPickerDialog newInstance(String[] values, TwoButtonDialogListener listener,
                                                 NumberPicker.OnValueChangeListener listener2, int intDef) {
        NumberPickerDialog fragment = new NumberPickerDialog();

        Bundle args = new Bundle();
        args.putStringArray(EXTRA_VALUES, values);

        fragment.setArguments(args);
        mListener = listener;

        onValueChangeListener = listener2;
        mIntDef = intDef;

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialogfragment_numberpicker, container, false);
        mFakeDisclusureUp = (ImageView) view.findViewById(R.id.id_dialogfrg_numberpicker_disclosure_up);
        textview = (TextView) view.findViewById(R.id.textview);
        mNumberPicker = (NumberPicker) view.findViewById(R.id.id_dialogfrg_numberpicker_np);
        cancelButton = (AppCompatButton) view.findViewById(R.id.id_dialogfrg_numberpicker_cancel_btn);
        okButton = (AppCompatButton) view.findViewById(R.id.id_dialogfrg_numberpicker_valid_btn);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        mFakeDisclusureUp.setRotation(180);

        if (mIntDef == 4) {

            textview.setText(R.string.select_a_scenario);
        }

        // Arguments exist only when the dialog was built through newInstance; without them the
        // dialog closes at once.
        if (getArguments() != null) {

            String[] values = getArguments().getStringArray(EXTRA_VALUES);

            // The picker runs from 1 to the array length and shows values[v-1] for value v; with
            // {"A","B","C"} the range is 1 to 3 and value 2 shows "B".
            mNumberPicker.setDisplayedValues(values);
            mNumberPicker.setMinValue(1);
            mNumberPicker.setMaxValue(values.length);

        } else
            dismiss();

        return view;
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.id_dialogfrg_numberpicker_valid_btn) {

            // The value listener fires once, only on confirm, and gets the picker's current value
            // as both the old and the new value.
            if (onValueChangeListener != null)
                onValueChangeListener.onValueChange(mNumberPicker, mNumberPicker.getValue(),
                        mNumberPicker.getValue());
            if (mListener != null)
                mListener.onValidButtonClick(mIntDef);
        } else
            if (view.getId() == R.id.id_dialogfrg_numberpicker_cancel_btn) {

                if (mListener != null)
                    mListener.onCancelButtonClick(mIntDef);
            }

        // Every click on a view this fragment listens to closes the dialog, after any callbacks
        // have run.
        dismiss();
    }
}
