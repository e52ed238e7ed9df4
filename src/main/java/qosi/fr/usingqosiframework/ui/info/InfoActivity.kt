/*
 * Hosts either the info screen or the contact-information screen, chosen by the "info" string
 * extra read once in onCreate. The shared toolbar starts in its titled mode with a back button.
 * changeToolbarItems switches the toolbar between that mode and a centered-logo mode, and hosted
 * fragments call it too. Back closes the whole activity.
 */
package qosi.fr.usingqosiframework.ui.info

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.appbar.AppBarLayout
import qosi.fr.usingqosiframework.R
import qosi.fr.usingqosiframework.databinding.ActivityInfoBinding
import qosi.fr.usingqosiframework.ui.setting.ContactInformationFragment
import qosi.fr.usingqosiframework.util.FragmentUtil
import qosi.fr.usingqosiframework.util.SharedPreferencesUtil
import qosi.fr.usingqosiframework.util.UiUtil

class InfoActivity : AppCompatActivity() {
    private lateinit var binding: ActivityInfoBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        changeToolbarItems(true, getString(R.string.info))
        // The extra is compared case-insensitively, and a null or unmatched value places no
        // fragment, leaving only the toolbar.
        val intent = intent.getStringExtra("info")
        if (intent.equals("info", true)) {
            // Only the info branch swaps the app bar background; the contact branch keeps the
            // layout's default.
            findViewById<AppBarLayout>(R.id.activity_bottom_home_toolbar).background = UiUtil.getDrawable(this, R.drawable.shape_top_header_view);
            FragmentUtil.replaceFragment(
                supportFragmentManager,
                R.id.id_home_navigation_content,
                InfoFragment(),
                InfoFragment::class.toString()
            )
        } else if (intent.equals("contact", true)) {
            // Saved before the contact fragment is placed, so the key already reads false once
            // that fragment starts.
            SharedPreferencesUtil.saveBoolean(
                this,
                "SPREF_CONTACT_VIA_SETTING",
                false
            )

            FragmentUtil.replaceFragment(
                supportFragmentManager,
                R.id.id_home_navigation_content,
                ContactInformationFragment(),
                ContactInformationFragment::class.toString()
            )
        }
        binding.activityBottomHomeToolbar.ivBackButton.setOnClickListener { onBackPressed() };

    }

    /**
     * isShow true shows the back button and title and hides the logo and top view. False reverses
     * each, and sets a title text that stays hidden.
     */
    fun changeToolbarItems(isShow: Boolean, title: String?) {
        if (isShow) {
            binding.activityBottomHomeToolbar.ivBackButton.visibility = View.VISIBLE
            binding.activityBottomHomeToolbar.tvTitle.visibility = View.VISIBLE
            binding.activityBottomHomeToolbar.tvTitle.text = title
            binding.activityBottomHomeToolbar.incToolbarWithCenterLogoImage.visibility = View.GONE
            binding.viewTop.visibility = View.GONE
        } else {
            binding.activityBottomHomeToolbar.ivBackButton.visibility = View.GONE
            binding.activityBottomHomeToolbar.tvTitle.visibility = View.GONE
            binding.activityBottomHomeToolbar.tvTitle.text = "Setting"
            binding.activityBottomHomeToolbar.incToolbarWithCenterLogoImage.visibility =
                View.VISIBLE
            binding.viewTop.visibility = View.VISIBLE
        }
    }

    /**
     * Finishing without calling super skips the default back handling, so back never pops
     * fragments first.
     */
    override fun onBackPressed() {
        finish()
    }
}
