/*
 * Shows a message with an optional title and one or two buttons, and reports which button was
 * pressed. newInstance writes the texts into the fragment arguments. The listener and the integer
 * code go into static fields that all instances share and that each newInstance call overwrites.
 * onCreateView fills the views from the arguments and decides whether the confirm button appears.
 * onClick passes the code to the listener and closes the dialog.
 */
package qosi.fr.usingqosiframework.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import qosi.fr.usingqosiframework.R;
import qosi.fr.usingqosiframework.dialog.baseDialog.BaseDialogFragment;
import qosi.fr.usingqosiframework.dialog.iinterface.TwoButtonDialogListener;

public class TitleMessageTwoBtnDialog extends BaseDialogFragment implements View.OnClickListener{

    private static TwoButtonDialogListener mListener;
    /**
     * Caller-chosen code handed back unchanged in either callback, so one listener can tell the
     * dialogs apart.
     */
    private static int mIntDef;

    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_MESSAGE = "message";
    private static final String EXTRA_OK = "extra_btn_ok";
    private static final String EXTRA_CANCEL = "extra_btn_cancel";

    TextView mTitleTv, mMessageTv;
    Button mValidBtn, mCancelOrNeutralBtn;

    /**
     *
     * @param title the title
     * @param message the message
     * @param listener the listener
     */
    public static TitleMessageTwoBtnDialog newInstance(String title, String message, String okActionName,
                                                       String cancelActionName, TwoButtonDialogListener listener, int intDef ) {
        TitleMessageTwoBtnDialog fragment = new TitleMessageTwoBtnDialog();

        Bundle args = new Bundle();
        //the title is not mandatory for this custom Dialogfragment
        if (!TextUtils.isEmpty(title))
            args.putString(EXTRA_TITLE, title);
        args.putString(EXTRA_MESSAGE, message);

        // Leaving the confirm label out is what makes the dialog single-button; onCreateView hides
        // the confirm button when it is missing.
        if (!TextUtils.isEmpty(okActionName))
            args.putString(EXTRA_OK, okActionName);

        // The cancel label is stored even when empty or null, because the second button is shown
        // in both layouts.
        args.putString(EXTRA_CANCEL, cancelActionName);

        fragment.setArguments(args);

        mListener = listener;
        mIntDef = intDef;

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialogfragment_title_msg_two_btn, container, false);

        mTitleTv = (TextView) view.findViewById(R.id.id_dialogfrg_two_btn_title);
        mMessageTv = (TextView) view.findViewById(R.id.id_dialogfrg_two_btn_message);
        mValidBtn = (Button) view.findViewById(R.id.id_dialogfrg_two_btn_valid_btn);
        mCancelOrNeutralBtn = (Button) view.findViewById(R.id.id_dialogfrg_two_btn_cancel_btn);

        if (getArguments() != null){

            String title    = getArguments().getString(EXTRA_TITLE);
            String message  = getArguments().getString(EXTRA_MESSAGE);
            String ok       = getArguments().getString(EXTRA_OK);
            String cancel   = getArguments().getString(EXTRA_CANCEL);

            // A missing or empty title or message leaves the layout's own text in place.
            if (!TextUtils.isEmpty(title))
                mTitleTv.setText(title);

            if (!TextUtils.isEmpty(message))
                mMessageTv.setText(
                        message
                );

            // With a confirm label both buttons are wired. For example, ok "Delete" and cancel
            // "Keep" give two buttons, while a null ok hides the confirm button and leaves only
            // the cancel one.
            if (!TextUtils.isEmpty(ok)){

                mValidBtn.setVisibility(View.VISIBLE);

                mValidBtn.setText(ok);

                mValidBtn.setOnClickListener(this);

                mCancelOrNeutralBtn.setText(cancel);
                mCancelOrNeutralBtn.setOnClickListener(this);
            }
            else{

                mValidBtn.setVisibility(View.GONE);
                mCancelOrNeutralBtn.setText(cancel);
                mCancelOrNeutralBtn.setOnClickListener(this);
            }
        }
        else
            dismiss();

        return view;
    }

    @Override
    public void onClick(View view) {

        // A missing listener only skips the callback; the dialog still closes below.
        if (view.getId() == R.id.id_dialogfrg_two_btn_valid_btn && mListener != null)
            mListener.onValidButtonClick(mIntDef);
        else if (view.getId() == R.id.id_dialogfrg_two_btn_cancel_btn && mListener != null)
            mListener.onCancelButtonClick(mIntDef);

        dismiss();
    }
}
