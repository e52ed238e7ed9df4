/*
 * Base for dialog fragments that add themselves to an activity's fragment manager under a tag, at
 * most once per tag. Both showDialog overloads do the same thing; an AppCompatActivity argument
 * picks the first one because it is the more specific type.
 */
package qosi.fr.usingqosiframework.dialog.baseDialog;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import timber.log.Timber;

public class BaseDialogFragment extends DialogFragment {

    public void showDialog(AppCompatActivity context, String tag ){

        if (context != null){

            // If a fragment with the same tag already exists, or the activity is finishing,
            // nothing is added, so repeated calls don't stack copies of the dialog.
            if (context.getSupportFragmentManager().findFragmentByTag(tag) == null && !context.isFinishing()){

                FragmentTransaction transaction = context.getSupportFragmentManager().beginTransaction();

                transaction.add(this, tag);

                // Allows the commit even after the activity has saved its state, at the cost that
                // the dialog may not be restored.
                transaction.commitAllowingStateLoss();
            }
        }
        else
            Timber.e("showDialog >> activity null");
    }

    public void showDialog(FragmentActivity context, String tag ){

        if (context != null){

            if (context.getSupportFragmentManager().findFragmentByTag(tag) == null && !context.isFinishing()){

                FragmentTransaction transaction = context.getSupportFragmentManager().beginTransaction();

                transaction.add(this, tag);

                transaction.commitAllowingStateLoss();
            }
        }
        else
            Timber.e("showDialog >> activity null");
    }
}
