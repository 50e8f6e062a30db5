/*
 * Shows a WebView that displays either an HTML fragment wrapped by WebViewUtils.buildHtml or a
 * page loaded by URL. initWidget sets up the view and installs a client that sends every link
 * navigation back through loadUrl, so links open in this same view. onDestroy runs the base
 * cleanup first and then tears the WebView down.
 */
package com.norronor.app.ui.user.action.detail

import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.xiangshuai.am.R
import com.selneren.app.databinding.ActionDetailFragmentBinding
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.app.base.webview.WebViewUtils

class ActionDetailFragmentDelegate : NoTitleBarDelegate() {
    val viewBinding: ActionDetailFragmentBinding by bindingDelegate()

    override fun getContentLayoutId(): Int = R.layout.action_detail_fragment

    override fun initWidget() {
        super.initWidget()
        WebViewUtils.init(viewBinding.webView)
        viewBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
            }
        }
        viewBinding.webView.webViewClient = object : WebViewClient() {
            // Both overloads call loadUrl and return true, so the WebView skips its default
            // handling and the page loads here. The String overload covers older platform versions
            // that call only that one.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                loadUrl(null, request.url.toString())
                return true
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                loadUrl(null, url)
                return true
            }
        }
    }


    fun loadData(title: String, data: String) {
        val html = WebViewUtils.buildHtml(title, data)
        // The charset is given explicitly so that non-ASCII text in data is decoded as UTF-8.
        viewBinding.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
    }

    fun loadUrl(title: String?, url: String) {
        viewBinding.webView.loadUrl(url)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Child views are removed before destroy, so destroy runs on an empty WebView.
        viewBinding.webView.removeAllViews()
        viewBinding.webView.destroy()
    }

}
