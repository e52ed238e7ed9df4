package melnenix.TestModule.Interfaces;

import android.view.ViewGroup;

/**
 * A tester that shows something on screen gets the layout to draw into from the scenario runner.
 */
public interface QSUIITesterDelegate {

    ViewGroup getEmbeddedLayout();

    void setEmbeddedLayout(ViewGroup embeddedLayout);
}
