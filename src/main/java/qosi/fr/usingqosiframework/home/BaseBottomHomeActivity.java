/*
 * Hosts the home screen shell: a bottom navigation bar and a content frame that subclasses fill
 * in. While started, it listens on the default EventBus for test launch events and sends each one
 * either to the test process or to the contact screen. The choice depends on the test type in the
 * event, an autolaunch preference, and two static fields that outlive the activity instance: the
 * time contact info was last saved and a challenge flag.
 */
package qosi.fr.usingqosiframework.home;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import qosi.fr.usingqosiframework.R;
import qosi.fr.usingqosiframework.data.Constants;
import qosi.fr.usingqosiframework.data.model.test.LaunchTestActivityEvent;
import qosi.fr.usingqosiframework.util.LocationUtil;
import qosi.fr.usingqosiframework.util.SharedPreferencesUtil;

import melnenix.QOSI;
import melnenix.Utils.MyUtils;
import melnenix.Webservices.APIServices.IApiCompletionHandler;
import melnenix.Webservices.Managers.QSServerManager;
import melnenix.Webservices.QSApiError;

/**
 * Manage rendering of home screen actvities
 *
 */
public abstract class BaseBottomHomeActivity extends AppCompatActivity
        implements NavigationBarView.OnItemSelectedListener {

    protected FrameLayout mContentView;


    /**
     * Millisecond timestamp of the last contact info save; 0 means nothing has been saved since
     * the last onDestroy, which resets it.
     */
    public static Long ContactInfoSavedTime = 0L;
    /**
     * Read when routing challenge tests; while it is false, a challenge test always goes to the
     * contact screen first.
     */
    public static boolean challenge = false;

    TextView mTitle;
    protected BottomNavigationView navigation ;
    ImageView mBackButton;
    AppCompatImageView toolbarLogo;
    LinearLayoutCompat topDivider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bottom_home);

        // instantiate all views widgets
        navigation = findViewById(R.id.id_home_bottom_navigation);
        mTitle = findViewById(R.id.tv_title);
        mBackButton = findViewById(R.id.iv_back_button);
        toolbarLogo = findViewById(R.id.inc_toolbar_with_center_logo_image);
        topDivider = findViewById(R.id.view_top);
        mContentView = findViewById(R.id.id_home_navigation_content);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means events are delivered only between
        // onStart and onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also clears the contact save time, so the next launch that reaches the time check asks
        // for contact info again.
        LocationUtil.INSTANCE.stopUpdates();
        ContactInfoSavedTime = 0L;
    }

    /**
     * Launches the test process or the contact screen, depending on the test type
     * and on when the contact info was last saved
     *
     * @param event  the test start event
     */
    @Subscribe
    public void onEventMainThread(LaunchTestActivityEvent event) {
        final QSServerManager serverManager = QSServerManager.newInstance();
        serverManager.getAvailableServers(QOSI.getLocation(), new IApiCompletionHandler() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onError(QSApiError error, String message, Object data) {

            }
        });

        // Routing happens only when autolaunch is off, which is the default of false; otherwise
        // the event triggers nothing beyond the server lookup above.
        if (!(Boolean)MyUtils.getPreference(BaseBottomHomeActivity.this,"autolaunch",false)) {
            Bundle bundle = new Bundle();
            bundle.putString("param_scenario_type", event.mString);
            bundle.putString("param_drive_scenario_type", event.mScenarioType);
            bundle.putSerializable("param_drive_test", event.mDriveTestOptions);

            // Computed before the branches. With no save recorded it equals the full current epoch
            // time, which is why the zero check comes before the threshold check.
            long elapsedTime = System.currentTimeMillis() - ContactInfoSavedTime;

            // Records whether this launch is a challenge test, matched on either the display
            // string or the scenario type.
            SharedPreferencesUtil.saveBoolean(this, "SPREF_CHALLENGE_TEST_EXECUTED",
                    event.mString.contains("Challenge Test") || (event.mScenarioType != null && event.mScenarioType.contains("extra_full_test")));

            // Branches are tried in order: quick tests start at once; challenge tests go to
            // contact while challenge is false; then no recorded save, or a save older than
            // Constants._4Hours, leads to the contact screen. Example: a test that is neither
            // quick nor challenge, with contact saved 10 minutes earlier and under the threshold,
            // starts the test process directly.
            if (event.mString.contains("Quick Test") || (event.mScenarioType != null && event.mScenarioType.contains("Quick Test"))) {

                Navigator.startTestProcess(BaseBottomHomeActivity.this, bundle);

            } else if ((event.mString.contains("Challenge Test") || (event.mScenarioType != null && event.mScenarioType.contains("extra_full_test"))) && !challenge) {

                Navigator.startContactScreen(BaseBottomHomeActivity.this, bundle);
            } else if (ContactInfoSavedTime == 0)
                Navigator.startContactScreen(BaseBottomHomeActivity.this, bundle);
            else if (elapsedTime > Constants._4Hours) {

                Navigator.startContactScreen(BaseBottomHomeActivity.this, bundle);
                // Resetting the flag sends the next challenge test through the contact screen as
                // well.
                challenge = false;
            } else
                Navigator.startTestProcess(BaseBottomHomeActivity.this, bundle);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes directly, skipping the default back handling such as popping the fragment back
        // stack.
        finish();
    }
}
