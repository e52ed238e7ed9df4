package qosi.fr.usingqosiframework.ui.setting

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Keeps the pages the user opens from a settings web page inside the same WebView instead of
 * handing them to a browser.
 */
class MyWebViewClient : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return false
    }
}
