/*
 * Shows the about page by loading KeyFetcher.aboutUs as a URL into a WebView, after setting the
 * host toolbar's title. InfoFragment shows the same value as linked text instead.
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

class AboutUsFragment : Fragment() {
    /**
     * Both references are kept in fields and are not cleared when the view is destroyed.
     */
    var mView: View? = null
    var webview: WebView? = null

    companion object {
        fun newInstance():
                AboutUsFragment {
            return AboutUsFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only BottomHomeActivity can host this fragment; any other activity makes the cast throw.
        val activity = activity as BottomHomeActivity
        activity.changeToolbarItems(true, getString(R.string.about))
        mView = inflater.inflate(R.layout.fragment_about_contact_us, container, false)
        webview = mView?.findViewById<View>(R.id.webview) as WebView
        webview?.loadUrl(KeyFetcher.aboutUs)
        return mView
    }
}
