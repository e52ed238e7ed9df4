/*
 * Both helpers swap a fragment into a container with no transition animation and push the change
 * onto the back stack under the given tag, so Back restores the previous fragment.
 * commitAllowingStateLoss lets the commit go ahead even after the host has saved its state, at the
 * cost of the change possibly being lost on restore.
 */
package qosi.fr.usingqosiframework.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import qosi.fr.usingqosiframework.R;

public class FragmentUtil {

    /**
     * Always targets the home navigation container; replaceFragment does the same with a
     * caller-chosen container id.
     */
    public static void replaceNavFragment(final FragmentManager fragmentManager, final Fragment fragment, final String tag) {
        fragmentManager
                .beginTransaction()
                .replace(R.id.id_home_navigation_content, fragment, tag)
                .setTransition(FragmentTransaction.TRANSIT_NONE)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    public static void replaceFragment(final FragmentManager frgManager, final int refId, final Fragment fragment, final String tag) {
        frgManager.beginTransaction()
                .replace(refId, fragment, tag)
                .setTransition(FragmentTransaction.TRANSIT_NONE)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

}
