/*
 * Shows the privacy policy in a WebView. When its view is created, it sets the host activity's
 * toolbar title, inflates the layout, installs MyWebViewClient and a user agent from resources,
 * and then loads the address from KeyFetcher.privacyPolicy.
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

import melnenix.Utils.KeyFetcher

class PrivacyPolicyFragment : Fragment() {

    var mView : View? = null
    var webview: WebView? = null

    companion object {
        fun newInstance() = PrivacyPolicyFragment()

    }

    /**
     * The fragment must be hosted by BottomHomeActivity, or the cast below throws
     * ClassCastException.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        (activity as BottomHomeActivity).changeToolbarItems(true, this.getString(R.string.privacy_policy))
        mView = inflater.inflate(R.layout.fragment_privacy_policy, container, false)
        webview = mView?.findViewById<WebView>(R.id.webview) as WebView
        webview?.webViewClient = MyWebViewClient()
        val settings = webview?.settings
        // The user agent is set before loadUrl, so the first request already carries it.
        settings?.userAgentString = resources.getString(R.string.web_user_agents)
        webview?.loadUrl(KeyFetcher.privacyPolicy)

        return mView
    }
}
