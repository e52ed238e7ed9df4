package melnenix.TestModule.Interfaces;

import android.content.Context;

/**
 * A tester that needs the activity context gets it from the scenario runner through this.
 */
public interface QSIActivityContextDelegate {

    Context getActivityContext();

    void setActivityContext(Context activityContext);
}
