/*
 * A screen whose onCreate fills the delegate's FaultSearchAdapter with three empty strings and
 * refreshes it. Because that adapter styles rows by position, this shows one normal row followed
 * by two error rows. The static start forwards to Companion.start to launch it.
 */
package com.norronor.app.ui.serve.fault;

import android.content.Context;

import java.util.Arrays;
import com.norronor.app.base.framework.BaseActivity;

import app.util.StringHelper;

import java.util.ArrayList;

public final class FaultSearchActivity extends BaseActivity<FaultSearchDelegate> {

    public static final Companion Companion = new Companion();

    public static final void start(Context context) {
        Companion.start(context);
    }

    @Override
    public Class<FaultSearchDelegate> getDelegateClass() {
        return FaultSearchDelegate.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Copied into an ArrayList because Arrays.asList returns a fixed-size view.
        ArrayList<String> list = new ArrayList<>(Arrays.asList(new String[]{"", "", ""}));
        viewDelegate.getFaultSearchAdapter().setDataSource(list);
        viewDelegate.getFaultSearchAdapter().notifyDataSetChanged();
    }

    public static final class Companion {
        public Companion() {
        }

        public final void start(Context context) {
            StringHelper.startActivityFor(context, "context", context, FaultSearchActivity.class);
        }
    }
}
