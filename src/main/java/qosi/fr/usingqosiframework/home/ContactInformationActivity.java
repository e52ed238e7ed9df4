/*
 * Shows the contact-information form full-screen with a back-arrow toolbar, passing its own intent
 * extras to the fragment it hosts. When save() is called it records the save time and challenge
 * flag on BaseBottomHomeActivity's static fields, adds user observations to the same extras and
 * starts the test screen through Navigator. Both back and the arrow just finish the activity.
 */
package qosi.fr.usingqosiframework.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import qosi.fr.usingqosiframework.R;
import qosi.fr.usingqosiframework.data.model.test.UserObservationsOptions;
import qosi.fr.usingqosiframework.ui.setting.ContactInformationFragment;
import qosi.fr.usingqosiframework.util.FragmentUtil;
import qosi.fr.usingqosiframework.util.SharedPreferencesUtil;

import timber.log.Timber;

public class ContactInformationActivity extends AppCompatActivity {

    TextView mTitle;
    AppCompatImageView toolbarLogo;
    ImageView mBackButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_information);
        mTitle = findViewById(R.id.tv_title);
        mBackButton = findViewById(R.id.iv_back_button);
        toolbarLogo = findViewById(R.id.inc_toolbar_with_center_logo_image);
        ContactInformationFragment contactInformationFragment = new ContactInformationFragment();
        // The fragment gets the launching intent's extras, the same bundle that save() later
        // forwards to the test screen.
        contactInformationFragment.setArguments(getIntent().getExtras());
        // Resets the stored SPREF_CONTACT_VIA_SETTING flag to false each time this screen opens.
        SharedPreferencesUtil.saveBoolean(this, "SPREF_CONTACT_VIA_SETTING", false);
        FragmentUtil.replaceNavFragment(getSupportFragmentManager(), contactInformationFragment, ContactInformationFragment.class.getCanonicalName());
        mBackButton.setVisibility(View.VISIBLE);
        mTitle.setVisibility(View.VISIBLE);
        this.mTitle.setText(getString(R.string.user_information));
        toolbarLogo.setVisibility(View.GONE);

        mBackButton.setOnClickListener(v -> {
            finish();
        });

    }

    @Override
    public void onBackPressed() {
        finish();
    }


    /**
     * Forwards the launching extras to the test screen: a missing user-observation object is
     * replaced by one built from two empty strings, ContactInfoSavedTime gets the current time,
     * and challenge is set true when the scenario type contains "extra_full_test" or "Challenge
     * Test". finish() afterwards removes this form, so back from the test does not return to it.
     */
    public void save() {
        Bundle mBundle = getIntent().getExtras();
        String mScenarioType = getIntent().getStringExtra("param_scenario_type");
        UserObservationsOptions userObservationsOptions = (UserObservationsOptions) getIntent().getSerializableExtra("param_user_observation_test");
        if (userObservationsOptions == null) userObservationsOptions = new UserObservationsOptions("", "");
        BaseBottomHomeActivity.ContactInfoSavedTime = System.currentTimeMillis();
        Timber.d("mScenarioType --> : " + mScenarioType);
        if (mScenarioType != null && (mScenarioType.contains("extra_full_test") || mScenarioType.contains("Challenge Test")))
            BaseBottomHomeActivity.challenge = true;
        mBundle.putSerializable("param_user_observation_test", userObservationsOptions);
        Navigator.startTestProcess(this, mBundle);
        finish();
    }


}
