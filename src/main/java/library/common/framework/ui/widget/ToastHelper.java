/*
 * Shows short toasts through the application context.
 */
package library.common.framework.ui.widget;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * Short toasts from the application context.
 */
public class ToastHelper {

    public static void showToast(Context context, CharSequence msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, @StringRes int resId) {
        // Resolves the text with the given context, then shows it like any other message.
        showToast(context, context.getString(resId));
    }
}
