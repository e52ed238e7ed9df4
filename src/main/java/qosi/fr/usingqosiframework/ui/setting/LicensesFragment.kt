/*
 * Shows licence text in a WebView. When the view is created, it sets the host toolbar title,
 * inflates a layout with a WebView, and loads a page path joined onto KeyFetcher.baseUrl.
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

class LicensesFragment : Fragment() {
    var mView: View? = null
    var webview: WebView? = null

    /**
     * The host must be a BottomHomeActivity, or the cast and !! throw.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as BottomHomeActivity?)!!.changeToolbarItems(true, getString(R.string.licenses))
        mView = inflater.inflate(R.layout.fragment_licenses, container, false)
        webview = mView?.findViewById<View>(R.id.webview) as WebView

        // The path is appended with no separator, so baseUrl must end with a slash.
        webview?.loadUrl(KeyFetcher.baseUrl + "public/fcc/android_license.php")
        return mView
    }

    companion object {
        fun newInstance(): LicensesFragment {
            return LicensesFragment()
        }
    }
}
