package qosi.fr.usingqosiframework.test.before;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import qosi.fr.usingqosiframework.R;

/**
 * Inflates the launch-test layout of the home test tab, without attaching it to the container.
 */
public class PreTestViewHandlerImpl implements PreTestViewHandler {

    @Override
    public View createView(Context context, ViewGroup container) {
        return LayoutInflater.from(context).inflate(R.layout.fragment_home_tab_test, container, false);
    }
}
