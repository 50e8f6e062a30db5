/*
 * Hosts a WebView screen under the shared title bar. initWidget applies the settings from
 * WebViewUtils, keeps the bar title in sync with each page's title, and sends every link
 * navigation back through loadUrl so pages open inside this same WebView. loadData shows an HTML
 * fragment after wrapping it with WebViewUtils.buildHtml. Any load made before initWidget runs
 * uses the WebView's default settings and clients.
 */
package com.norronor.app.base.webview

import android.content.Intent
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.norronor.app.base.R
import com.norronor.app.base.databinding.WebviewActivityBinding
import com.norronor.app.base.framework.CommonTitleBarDelegate

class WebViewDelegate : CommonTitleBarDelegate() {
    private val viewBinding: WebviewActivityBinding by bindView()

    override fun getContentLayoutId(): Int {
        return R.layout.webview_activity
    }

    override fun initWidget(intent: Intent) {
        super.initWidget()
        WebViewUtils.init(viewBinding.webView)

        // The back button walks the WebView history first and only hands control to the activity
        // once there is no page left to return to.
        setLeftListener {
            if (viewBinding.webView.canGoBack()) {
                viewBinding.webView.goBack()
            } else {
                activity.onBackPressed()
            }
        }
        viewBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)

                setTitle(title)
            }
        }
        viewBinding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                // Returning true tells WebView the host has handled the navigation itself, so its
                // default loading is skipped. The title argument is null here, so the bar keeps
                // the old title until onReceivedTitle reports the new one.
                loadUrl(url = request.url.toString())
                return true
            }

            // Older WebView versions call this String overload instead, and it behaves the same
            // way as the request-based one.
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                loadUrl(url = url)
                return true
            }
        }
    }

    fun loadData(title: String, data: String) {
        // With a null base URL and history URL, the wrapped document is loaded as UTF-8 text/html.
        viewBinding.webView.loadDataWithBaseURL(
            null,
            WebViewUtils.buildHtml(title, data),
            "text/html",
            "utf-8",
            null
        )
    }

    fun loadUrl(title: String? = null, url: String) {
        if (null != title) setTitle(title)

        viewBinding.webView.loadUrl(url)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Child views are removed before destroy() so that the WebView is torn down empty when the
        // delegate is destroyed.
        viewBinding.webView.removeAllViews()
        viewBinding.webView.destroy()
    }
}
