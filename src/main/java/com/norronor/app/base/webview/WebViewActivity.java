/*
 * Opens a screen that shows either a web page or a block of rich text, chosen entirely by Intent
 * extras. The static starters, or the matching Companion methods, put a "title" extra and either
 * "url" or "data" into an Intent and start the activity. onCreate reads those extras back and
 * hands them to viewDelegate, whose class getDelegateClass reports. The keys written by the
 * starters and read in onCreate must stay identical, or the screen takes the wrong branch or
 * throws.
 */
package com.norronor.app.base.webview;

import android.content.Context;
import android.content.Intent;

import com.norronor.app.base.framework.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewActivity extends BaseActivity<WebViewDelegate> {
    public static final Companion Companion = new Companion(null);
    public static void startUrl(Context context, String title, String url) { Companion.startUrl(context, title, url); }
    public static void startRichData(Context context, String title, String data) { Companion.startRichData(context, title, data); }




    @Override
    public Class<WebViewDelegate> getDelegateClass() {
        return WebViewDelegate.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Loads the given URL if there is one, otherwise the rich text passed as "data".
        String url = getIntent().getStringExtra("url");
        // result only records whether the url branch ran: null means there was no url extra, so
        // the rich-text branch below must run.
        Unit result;
        if (url == null) {
            result = null;
        } else {
            // In the url branch the title goes to loadUrl without a null check, so a page can be
            // opened with no title.
            this.viewDelegate.loadUrl(getIntent().getStringExtra("title"), url);
            result = Unit.INSTANCE;
        }
        if (result == null) {
            WebViewDelegate webViewDelegate = this.viewDelegate;
            String title = getIntent().getStringExtra("title");
            // Without a url, both title and data are required: checkNotNull throws if either extra
            // is missing, so an Intent carrying neither url nor data fails here.
            Intrinsics.checkNotNull(title);
            Intrinsics.checkNotNullExpressionValue(title, "intent.getStringExtra(\"title\")!!");
            String data = getIntent().getStringExtra("data");
            Intrinsics.checkNotNull(data);
            Intrinsics.checkNotNullExpressionValue(data, "intent.getStringExtra(\"data\")!!");
            webViewDelegate.loadData(title, data);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * title may be null here, unlike in startRichData, because onCreate tolerates a missing
         * title on the url path; url itself is checked and a null one throws before anything
         * starts.
         */
        public final void startUrl(Context context, String title, String url) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(url, "url");
            Intent intent = new Intent(context, WebViewActivity.class).putExtra("title", title).putExtra("url", url);
            Intrinsics.checkNotNullExpressionValue(intent, "Intent(context, WebViewA…    .putExtra(\"url\", url)");
            context.startActivity(intent);
        }

        /**
         * All three arguments are checked and a null one throws at once, which matches onCreate's
         * need for both title and data when there is no url.
         */
        public static final void startRichData(Context context, String title, String data) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(data, "data");
            Intent intent = new Intent(context, WebViewActivity.class).putExtra("title", title).putExtra("data", data);
            Intrinsics.checkNotNullExpressionValue(intent, "Intent(context, WebViewA…  .putExtra(\"data\", data)");
            context.startActivity(intent);
        }
    }
}
