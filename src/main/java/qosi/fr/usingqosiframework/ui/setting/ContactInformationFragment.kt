/*
 * Shows a contact form, checks what the user entered, and saves the result through a view model or
 * the host activity. onAttach reads the scenario arguments, and onCreateView uses them to pick
 * crowd or challenge mode, which decides which checkboxes are shown and which fields are required.
 * On save, the click handler validates the form, builds an FccContact from it and hands it to the
 * view model when the network is up or to ContactInformationActivity when it is not. It also
 * stores an encrypted copy in secured preferences. The view model reports back through the
 * ContactInfoCallback methods, which manage the progress dialog, fill the form or move on.
 */
package qosi.fr.usingqosiframework.ui.setting

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import java.util.regex.Pattern
import qosi.fr.usingqosiframework.R
import qosi.fr.usingqosiframework.dialog.iinterface.TwoButtonDialogListener
import qosi.fr.usingqosiframework.home.BaseBottomHomeActivity
import qosi.fr.usingqosiframework.home.BottomHomeActivity
import qosi.fr.usingqosiframework.home.ContactInformationActivity
import qosi.fr.usingqosiframework.model.FccContact
import qosi.fr.usingqosiframework.model.FccEncContact
import qosi.fr.usingqosiframework.ui.component.ProgressBarUtil
import qosi.fr.usingqosiframework.ui.info.InfoActivity
import qosi.fr.usingqosiframework.util.LocationUtil
import qosi.fr.usingqosiframework.util.SharedPreferencesUtil
import qosi.fr.usingqosiframework.util.showLocationPermissionDialog
import melnenix.Utils.EncryptUtils
import melnenix.Utils.FccContactToCycle
import melnenix.Utils.KeyFetcher
import melnenix.Utils.MvnoValidation
import melnenix.Utils.MyUtils
import melnenix.Utils.NetworkUtil

/**
 * Implements ContactInfoCallback so that ContactInformationViewModel can push loading, received,
 * saved and error events back into this screen.
 */
class ContactInformationFragment : Fragment(), ContactInfoCallback {
    private var name: EditText? = null
    private var last: EditText? = null
    private var email: EditText? = null
    private var phone: EditText? = null
    private var phoneTitle: TextView? = null
    private var policies: CheckBox? = null
    private var information: CheckBox? = null
    private var subscribe: CheckBox? = null
    private var service: CheckBox? = null
    private var mobile: CheckBox? = null
    private var saveBtn: AppCompatButton? = null
    var mView: View? = null
    var contact: FccContact? = null
    private lateinit var viewModel: ContactInformationViewModel
    /**
     * Assigned only in onCreateView, from R.string.crowd or R.string.challenge. genContact and
     * onContactReceived read it, so they must not run before the view is created.
     */
    private lateinit var testType: String
    private var scenarioType: String? = null
    private var driveScenarioType: String? = null
    private var shouldFillAll: Boolean = false
    /**
     * Reads the arguments before onCreateView uses them. With no arguments, both scenario fields
     * stay null and shouldFillAll stays false.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        scenarioType = arguments?.getString("param_scenario_type", null)
        driveScenarioType = arguments?.getString("param_drive_scenario_type", null)
        shouldFillAll = arguments?.getBoolean("fill_all_info", false) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        var challengeTest = false
        MvnoValidation.isMvno()

        // The equals checks ignore case, so a scenarioType of "challenge test" also turns on
        // challenge mode. A null driveScenarioType simply fails the second check.
        if ((scenarioType != null && ("Challenge Test".equals(
                scenarioType,
                true
            ))) || "extra_full_test".equals(driveScenarioType, true)
        ) {
            challengeTest = true
        }
        // The toolbar title depends on the host: InfoActivity shows the contact-information title,
        // BottomHomeActivity shows the user-information title, and any other host leaves the
        // toolbar unchanged.
        if (activity is InfoActivity) {
            (activity as InfoActivity).changeToolbarItems(
                true,
                getString(R.string.contact_information)
            )
        } else if (activity is BottomHomeActivity) {
            (activity as BottomHomeActivity).changeToolbarItems(
                true,
                getString(R.string.user_information)
            )
        }
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_contact_information, container, false)
        phoneTitle = mView?.findViewById<View>(R.id.phone_title) as TextView
        name = mView?.findViewById<View>(R.id.et_first_name) as EditText
        last = mView?.findViewById<View>(R.id.et_last_name) as EditText
        email = mView?.findViewById<View>(R.id.et_email) as EditText
        phone = mView?.findViewById<View>(R.id.et_phone) as EditText
        policies = mView?.findViewById<View>(R.id.agree_policies) as CheckBox
        information = mView?.findViewById<View>(R.id.infromation) as CheckBox
        subscribe = mView?.findViewById<View>(R.id.subscribe_check) as CheckBox
        service = mView?.findViewById<View>(R.id.service_check) as CheckBox
        mobile = mView?.findViewById<View>(R.id.mobile_data) as CheckBox
        saveBtn = mView?.findViewById<View>(R.id.contact_save_btn) as AppCompatButton
        val linkTextView = mView?.findViewById<View>(R.id.contact_link_text)
        val mTextView = linkTextView as TextView
        mTextView.paintFlags = mTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // Opens the privacy-policy address from KeyFetcher through an ACTION_VIEW intent, so a
        // browser or similar app handles it.
        mTextView.setOnClickListener {
            val url = KeyFetcher.privacyPolicy
            val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            if (activity != null) startActivity(i)
        }

        // In crowd mode the mobile, subscribe and service checkboxes are hidden. Their checks in
        // the save handler only run in challenge mode, so hidden boxes never block a save.
        if (!challengeTest) {
            mobile?.visibility = View.GONE
            subscribe?.visibility = View.GONE
            service?.visibility = View.GONE
            phoneTitle?.text = getString(R.string.phone)
            testType = getString(R.string.crowd)
        } else {
            testType = getString(R.string.challenge)
        }

        // Checks run in a fixed order: location, policies, first name, last name, email, phone,
        // information, then the challenge-only checkboxes. The first failure puts an error on that
        // view and ends the click, so only one error is shown at a time.
        saveBtn?.setOnClickListener(View.OnClickListener {
            // If location is off, a dialog is shown whose buttons do nothing, and this click is
            // abandoned. The user has to tap save again after turning location on.
            if (!LocationUtil.isLocationEnabled(requireContext())) {
                requireContext().showLocationPermissionDialog(object : TwoButtonDialogListener {
                    override fun onValidButtonClick(intDef: Int) {

                    }

                    override fun onCancelButtonClick(intDef: Int) {

                    }

                })
                return@OnClickListener
            }

            if (policies?.isChecked == false) {
                policies?.error = getString(R.string.please_select_checkbox)
                return@OnClickListener
            } else
                policies?.error = null
            if (name?.text?.length == 0) {
                name?.error = getString(R.string.please_enter_the_name)
                return@OnClickListener
            } else
                name?.error = null
            if (last?.text?.length == 0) {
                last?.error = getString(R.string.please_enter_the_lastname)
                return@OnClickListener
            } else
                last?.error = null
            if (email?.text?.length == 0) {
                email?.error = getString(R.string.please_enter_the_email)
                return@OnClickListener
            } else
                email?.error = null
            if (!isValidEmail(email?.text)) {
                email?.error = getString(R.string.please_enter_the_valid_email)
                return@OnClickListener
            } else
                email?.error = null
            // The phone number is required and format-checked only in challenge mode; in crowd
            // mode it may be left empty.
            if (challengeTest) {
                if (phone?.text?.length == 0) {
                    phone?.error = getString(R.string.please_enter_the_valid_phone_number)
                    return@OnClickListener
                }
                if (!isValidPhoneNumber(phone?.text.toString())) {
                    phone?.error = getString(R.string.please_enter_the_valid_phone_number)
                    return@OnClickListener
                }
            }
            // Cleared in both modes, so an error left from an earlier challenge-mode attempt does
            // not stay on the field.
            phone?.error = null
            if (information?.isChecked == false) {
                information?.error = getString(R.string.please_select_checkbox)
                return@OnClickListener
            } else
                information?.error = null
            if (challengeTest) {
                if (subscribe?.isChecked == false) {
                    subscribe?.error = getString(R.string.please_select_checkbox)
                    return@OnClickListener
                } else
                    subscribe?.error = null
                if (mobile?.isChecked == false) {
                    mobile?.error = getString(R.string.please_select_checkbox)
                    return@OnClickListener
                } else
                    mobile?.error = null
                if (service?.isChecked == false) {
                    service?.error = getString(R.string.please_select_checkbox)
                    return@OnClickListener
                } else
                    service?.error = null
            }
            // Takes a fresh snapshot of the form, so the contact that is sent always matches what
            // passed validation.
            genContact()
            // Online, the view model saves the contact and the result comes back through the
            // callbacks below. Offline, ContactInformationActivity saves it directly; other hosts
            // keep only the copy stored below.
            if (NetworkUtil.isNetworkAvailable()) {
                contact?.let { viewModel.save(it) }
            } else {
                if (contact == null) genContact()
                (activity as? ContactInformationActivity)?.save()

            }
            // Runs whichever branch was taken above, so the encrypted copy is written even when
            // the view model save is still pending or fails.
            storeContactForCycle(contact)

            val ChallengetestExecuted: Boolean = SharedPreferencesUtil.getBoolean(
                requireContext(),
                "SPREF_CHALLENGE_TEST_EXECUTED",
                false
            )
            val boolean: Boolean = SharedPreferencesUtil.getBoolean(
                requireContext(),
                "SPREF_CONTACT_VIA_SETTING",
                false
            )

            // Only when a challenge test has already run and the contact was reached from settings
            // is the shared BaseBottomHomeActivity.challenge flag turned off.
            if (ChallengetestExecuted && boolean) {
                BaseBottomHomeActivity.challenge = false
            }
        })
        return mView
    }

    // Encrypts the contact and keeps it in secured preferences for the cycle
    private fun storeContactForCycle(contact: FccContact?) {
        // A null contact stores nothing, so any earlier value under "contact_pref" is kept.
        if (contact == null) return
        val mContact = FccEncContact(
            contact.firstName,
            contact.lastName,
            contact.email,
            contact.phoneNumber
        )
        val json = Gson().toJson(mContact)
        // The contact is serialized to JSON first, and then the whole JSON string is encrypted.
        // The IV and tag are Base64-encoded with NO_WRAP so they stay single-line strings inside
        // the outer JSON.
        val encryption = EncryptUtils.encryptAESWithSalt(json)
        val FccContact = FccContactToCycle(
            encryption?.ciphertext.toString(),
            Base64.encodeToString(encryption?.iv, Base64.NO_WRAP),
            Base64.encodeToString(encryption?.tag, Base64.NO_WRAP),
        )
        val toJson = Gson().toJson(
            FccContact
        )
        MyUtils.saveSecuredPreference(
            requireContext(),
            "contact_pref",
            toJson
        )
    }

    /**
     * Each boolean is true only if its checkbox exists and is checked. The argument order matters:
     * mobile comes before subscribe and service, matching the FccContact constructor.
     */
    fun genContact() {
        contact = FccContact(
            name?.text?.toString() ?: "",
            last?.text.toString(),
            email?.text.toString(),
            phone?.text.toString(),
            policies?.isChecked == true,
            information?.isChecked == true,
            mobile?.isChecked == true,
            subscribe?.isChecked == true,
            service?.isChecked == true,
            testType
        )
    }

    /**
     * Null and empty input both return false before the pattern is tried.
     */
    private fun isValidEmail(target: CharSequence?): Boolean {
        return if (TextUtils.isEmpty(target)) {
            false
        } else Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }

    private fun isValidMobile(phone: CharSequence?): Boolean {
        return Patterns.PHONE.matcher(phone).matches()
    }

    /**
     * Runs after onCreateView, so the save button's view model calls have an initialized
     * viewModel. getContactInfo asks for the stored contact, and the result comes back through
     * onContactReceived or updateAsNewContact.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(ContactInformationViewModel::class.java)
        viewModel.getContactInfo()
        viewModel.setContactSaveCallback(this)
    }

    /**
     * When hosted by ContactInformationActivity, that activity finishes the save. Any other host
     * pops this fragment off the back stack to return to the previous screen.
     */
    override fun onContactSaved(fccContact: FccContact) {
        ProgressBarUtil.dismissProgressDialog()
        if (activity is ContactInformationActivity) {
            (activity as ContactInformationActivity).save()
        } else activity?.supportFragmentManager?.popBackStackImmediate()
            ?: activity?.onBackPressed()
    }

    /**
     * Only changes the button label to "save and continue"; the form fields stay empty for new
     * entry.
     */
    override fun updateAsNewContact() {
        ProgressBarUtil.dismissProgressDialog()
        saveBtn?.run {
            text = getString(R.string.save_and_continue)
        }
    }

    /**
     * The text fields are always filled. The checkboxes are restored only when testType does not
     * contain "Challenge", so in challenge mode the user must tick them again.
     */
    override fun onContactReceived(fccContact: FccContact) {
        ProgressBarUtil.dismissProgressDialog()
        name?.setText(fccContact.firstName)
        last?.setText(fccContact.lastName)
        email?.setText(fccContact.email)
        phone?.setText(fccContact.phoneNumber)
        if (!testType.contains("Challenge")) {

            policies?.isChecked = fccContact.agreeTerms
            information?.isChecked = fccContact.acknowledgeInfo

            mobile?.isChecked = fccContact.acknowledgeDataFlightMode
            subscribe?.isChecked = fccContact.subscriber

            service?.isChecked = fccContact.acknowledgeService
        }

    }

    /**
     * Every other callback dismisses this dialog, so each load is expected to end in exactly one
     * of them.
     */
    override fun onLoading() {
        ProgressBarUtil.showProgressDialog(requireContext())
    }

    /**
     * Hyphens are removed first, and then the pattern accepts an optional "+", an optional "1",
     * and ten digits whose first digit is 2 to 9. For example, "+1-212-555-1234" becomes
     * "+12125551234" and matches, while "1234567890" fails. A null input returns true.
     */
    private fun isValidPhoneNumber(phoneNumber: String?): Boolean {
        val pattern = Pattern.compile("^\\+?1?[2-9]\\d{2}\\d{3}\\d{4}$")
        val matcher = phoneNumber?.replace("-", "")?.let { pattern.matcher(it) }
        return matcher?.matches() ?: true
    }

    /**
     * Falls back to the activity's own save when hosted by ContactInformationActivity, building
     * the contact first if no save attempt has built it yet. Because of the safe cast, any other
     * host does nothing here.
     */
    override fun onError() {
        ProgressBarUtil.dismissProgressDialog()
        if (contact == null) genContact()
        try {
            (activity as? ContactInformationActivity)?.save()
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }

    }

    companion object {
        /**
         * Creates the fragment without arguments, so both scenario types are null and the form
         * opens in crowd mode.
         */
        fun newInstance(): ContactInformationFragment {
            return ContactInformationFragment()
        }
    }

}
