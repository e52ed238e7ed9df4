package qosi.fr.usingqosiframework.test.before;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Builds the view shown before a test is launched (home test tab).
 */
public interface PreTestViewHandler {

    View createView(Context context, ViewGroup container);
}
