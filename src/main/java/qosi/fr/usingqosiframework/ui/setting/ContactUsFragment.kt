/*
 * Shows a contact form in a WebView. When the view is created, it retitles the host toolbar,
 * inflates a layout holding the WebView, and loads the form address from the companion constant.
 */
package qosi.fr.usingqosiframework.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import qosi.fr.usingqosiframework.R
import qosi.fr.usingqosiframework.home.BottomHomeActivity

class ContactUsFragment : Fragment() {
    var mView: View? = null
    var webview: WebView? = null

    /**
     * The host must be a BottomHomeActivity, or the cast and !! throw before anything is inflated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as BottomHomeActivity?)!!.changeToolbarItems(true, getString(R.string.contact_us))
        mView = inflater.inflate(R.layout.fragment_about_contact_us, container, false)
        // The layout must contain R.id.webview, or the non-null cast throws.
        webview = mView?.findViewById<View>(R.id.webview) as WebView

        webview?.loadUrl(CONTACT_US_URL)
        return mView
    }

    companion object {
        const val CONTACT_US_URL = "https://help.bdc.fcc.gov/hc/en-us/requests/new"
        fun newInstance(): ContactUsFragment {
            return ContactUsFragment()
        }
    }
}
