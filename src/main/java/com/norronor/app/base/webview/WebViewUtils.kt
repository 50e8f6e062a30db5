/*
 * Holds shared WebView helpers. init applies one fixed settings profile to a WebView and removes
 * named JavaScript interfaces. buildHtml wraps a body fragment into a full document with a mobile
 * viewport, media sizing rules and an image-click script. When the script sets window.location,
 * the navigation reaches the WebView's client, which in WebViewDelegate passes it on to loadUrl.
 */
package com.norronor.app.base.webview

import android.webkit.WebSettings
import android.webkit.WebView
import library.common.util.APKUtils

object WebViewUtils {
    /**
     * A non-null columns only appends a rule that sets every margin to zero; its numeric value is
     * never read. Escaped quotes in the body are unescaped, so <img src=\"a.png\"> becomes <img
     * src="a.png">.
     */
    fun buildHtml(title: String?, bodyHTML: String, columns: Int? = null): String {
        return """
            <head>
                <title>${title ?: ""}</title>
                <meta name="viewport" content="width=device-width, initial-scale=1.0, user-scalable=no">
                <style>img,video,audio,table{width:auto;height:auto!important;}${
            columns?.let {
                "*{margin:0px;}"
            }
        }</style>
                <script>document.addEventListener("click",function(e){const t=e.target;if(t.tagName==="IMG"&&t.hasAttribute("data-href")){e.stopPropagation();const a=t.getAttribute("data-href");window.location.href=a}});</script>
            </head>
            <body>${
            bodyHTML.replace(
                "\\\"",
                "\""
            )
        }</body>
        """.trimIndent()
    }

    fun init(webView: WebView) {
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.setAppCacheEnabled(true)
        settings.domStorageEnabled = true
        settings.supportMultipleWindows()
        settings.allowContentAccess = true
        // Together with the wide viewport and overview mode, this makes pages wider than the
        // screen start zoomed out to fit it.
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.loadsImagesAutomatically = true
        settings.setGeolocationEnabled(true)
        // Remote debugging of page contents is turned on exactly when APKUtils.isDebug() returns
        // true.
        WebView.setWebContentsDebuggingEnabled(APKUtils.isDebug())
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // A fixed value of 100 stops the system font scale from resizing page text.
        settings.textZoom = 100
        // These three flags keep file: URLs and scripts loaded from them from reading local files.
        settings.allowFileAccess = false
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false
        // Remove built-in JavaScript interfaces known to be exploitable by page scripts
        webView.removeJavascriptInterface("searchBoxJavaBridge_")
        webView.removeJavascriptInterface("accessibility")
        webView.removeJavascriptInterface("accessibilityTraversal")
    }
}
