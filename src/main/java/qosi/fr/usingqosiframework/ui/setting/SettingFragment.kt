/*
 * Shows the settings menu and sends each tapped row to its own screen. onCreateView inflates the
 * view binding, and onActivityCreated attaches this fragment as the click listener for every row.
 * It then either opens mobile data usage at once, when a stored preference asks for it, or sets
 * the toolbar title. onClick maps the clicked row's id to a new destination fragment and swaps it
 * in through FragmentUtil.replaceNavFragment on the activity's fragment manager. The binding is
 * usable only between onCreateView and onDestroyView, so every method that touches it must run
 * inside that window.
 */
package qosi.fr.usingqosiframework.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import qosi.fr.usingqosiframework.R
import qosi.fr.usingqosiframework.databinding.FragmentSettingBinding
import qosi.fr.usingqosiframework.home.BottomHomeActivity
import qosi.fr.usingqosiframework.util.FragmentUtil
import qosi.fr.usingqosiframework.util.SharedPreferencesUtil

/**
 * Declared open, so other classes may subclass it and override onClick or the lifecycle methods.
 */
open class SettingFragment : Fragment(), View.OnClickListener {

    companion object {
        /**
         * Builds a plain instance with no arguments bundle, so the fragment carries no initial
         * state.
         */
        fun newInstance() = SettingFragment()
    }

    /**
     * Backing field for the view binding; it is non-null only while the view exists.
     */
    private var _binding: FragmentSettingBinding? = null
    /**
     * Non-null accessor that throws a NullPointerException if read before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false for attachToParent leaves adding the root to the fragment manager, which
        // inserts the returned view itself.
        _binding = FragmentSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Needs the view to exist and the host to be a BottomHomeActivity; the cast in the else
        // branch throws a ClassCastException under any other host.
        super.onActivityCreated(savedInstanceState)
        // Listeners go on first, so the rows respond whichever branch follows.
        registeredListener()
        // Open mobile data usage directly when the preference asks for it
        if (SharedPreferencesUtil.getString(context, "go_to_mobile_data_usage", "") == "1") {
            // Reuses the normal click dispatch with the row view, so this screen is replaced at
            // once and the toolbar title is not set. Any value other than exactly "1", including
            // the default "" for a missing key, takes the else branch.
            onClick(binding.rlMobileDataUsage)
        } else {
            (activity as BottomHomeActivity).changeToolbarItems(
                true, getString(
                    R.string.settings
                )
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view tree is not kept alive; any later use of
        // binding throws.
        _binding = null
    }

    /**
     * Registers ten rows; each id here must have a matching case in onClick, or its tap does
     * nothing.
     */
    private fun registeredListener() {
        binding.rlContactInfo.setOnClickListener(this)
        binding.rlMobileDataUsage.setOnClickListener(this)
        binding.rlDataExport.setOnClickListener(this)
        binding.rlBackgroundScheduler.setOnClickListener(this)
        binding.rlTestDefinition.setOnClickListener(this)
        binding.rlPrivacyPolicy.setOnClickListener(this)
        binding.rlAboutUs.setOnClickListener(this)
        binding.rlContactUs.setOnClickListener(this)
        binding.rlVersions.setOnClickListener(this)
        binding.rlLicenses.setOnClickListener(this)
        // Turning the switch on fakes a tap on the background scheduler row, which opens
        // BackgroundTestSettingFragment; turning it off does nothing. The safe call on activity
        // skips the click when the fragment is detached.
        binding.switchBackgroundTestScheduler.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                activity?.runOnUiThread {
                    binding.rlBackgroundScheduler.performClick()
                }
            }
        }
    }

    /**
     * A null view or an id with no case does nothing. Each case builds a new fragment and uses its
     * class's toString as the tag, for example "class
     * qosi.fr.usingqosiframework.ui.setting.AboutUsFragment". No case navigates while activity is
     * null.
     */
    override fun onClick(v: View?) {
        v?.let {
            when (v.id) {
                R.id.rl_contact_info -> {
                    // The only case that writes a preference; it stores the flag before
                    // navigating, so the contact screen can read it once it loads.
                    SharedPreferencesUtil.saveBoolean(requireContext(), "SPREF_CONTACT_VIA_SETTING", true)
                    activity?.supportFragmentManager?.let {
                        FragmentUtil.replaceNavFragment(
                            it,
                            ContactInformationFragment(),
                            ContactInformationFragment::class.toString()
                        )
                    }
                }

                R.id.rl_mobile_data_usage -> {
                    activity?.supportFragmentManager?.let {
                        FragmentUtil.replaceNavFragment(
                            it,
                            MobileDataUsageFragment(),
                            MobileDataUsageFragment::class.toString()
                        )
                    }
                }

                R.id.rl_data_export -> {
                    activity?.supportFragmentManager?.let {
                        FragmentUtil.replaceNavFragment(
                            it,
                            DataExportFragment(),
                            DataExportFragment::class.toString()
                        )
                    }
                }

                R.id.rl_background_scheduler -> {
                    activity?.supportFragmentManager?.let {
                        FragmentUtil.replaceNavFragment(
                            it,
                            BackgroundTestSettingFragment(),
                            BackgroundTestSettingFragment::class.toString()
                        )
                    }
                }

                R.id.rl_test_definition -> {
                    activity?.supportFragmentManager?.let {
                        FragmentUtil.replaceNavFragment(
                            it,
                            TestDefinitionFragment(),
                            TestDefinitionFragment::class.toString()
                        )
                    }
                }

                R.id.rl_privacy_policy -> {
                    activity?.supportFragmentManager?.let {
                        FragmentUtil.replaceNavFragment(
                            it,
                            PrivacyPolicyFragment(),
                            PrivacyPolicyFragment::class.toString()
                        )
                    }
                }

                R.id.rl_about_us -> {
                    activity?.supportFragmentManager?.let {
                        FragmentUtil.replaceNavFragment(
                            it,
                            AboutUsFragment(),
                            AboutUsFragment::class.toString()
                        )
                    }
                }

                R.id.rl_contact_us -> {
                    activity?.supportFragmentManager?.let {
                        FragmentUtil.replaceNavFragment(
                            it,
                            ContactUsFragment(),
                            ContactUsFragment::class.toString()
                        )
                    }
                }

                R.id.rl_versions -> {
                    activity?.supportFragmentManager?.let {
                        FragmentUtil.replaceNavFragment(
                            it,
                            VersionsFragment(),
                            VersionsFragment::class.toString()
                        )
                    }
                }

                R.id.rl_licenses -> {
                    activity?.supportFragmentManager?.let {
                        FragmentUtil.replaceNavFragment(
                            it,
                            LicensesFragment(),
                            LicensesFragment::class.toString()
                        )
                    }
                }
            }
        }
    }

}
