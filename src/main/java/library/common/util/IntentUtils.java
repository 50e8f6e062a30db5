/*
 * Static helpers that build an explicit Intent for an Activity class, copy an optional Bundle of
 * extras into it and start it from an Activity, Context or Fragment. Shorter overloads pass null
 * extras to the fullest one, which hands the Intent to a plain start or start-for-result call. The
 * variants differ only in the flags they add: none, clear-top with single-top, or new-task with
 * clear-task. isIntentAvailable asks the package manager whether any activity can handle an
 * Intent.
 */
package library.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * Intent操作工具类
 */
public class IntentUtils {
	
	public static void startActivity(Activity activity, Class<? extends Activity> claxx) {
		startActivity(activity, claxx, null);
	}
	
	public static void startActivity(Activity activity, Class<? extends Activity> claxx,
                                   Bundle extras) {
		Intent intent = new Intent(activity, claxx);
		// Null extras are skipped, so the shorter overloads leave the Intent without extras.
		if (extras != null) {
			intent.putExtras(extras);
		}
		startActivity(intent, activity);
	}
	
	public static void startActivity(Intent intent, Activity activity) {
		activity.startActivity(intent);
	}
	
	public static void startSingleTopActivity(Activity activity, Class<? extends Activity> claxx) {
		startSingleTopActivity(activity, claxx, null);
	}
	
	public static void startSingleTopActivity(Activity activity, Class<? extends Activity> claxx, 
			Bundle extras) {
		Intent intent = new Intent(activity, claxx);
		if (extras != null) {
			intent.putExtras(extras);
		}
		// CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target in the task and
		// finishes the activities above it, instead of creating a new instance.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		activity.startActivity(intent);
	}
	
	public static void startSingleTaskActivity(Context context, Class<? extends Activity> claxx) {
		startSingleTaskActivity(context, claxx, null);
	}
	
	public static void startSingleTaskActivity(Context context, Class<? extends Activity> claxx,
                                             Bundle extras) {
		Intent intent = new Intent(context, claxx);
		if (extras != null) {
			intent.putExtras(extras);
		}
		// NEW_TASK lets a non-Activity Context start the target. CLEAR_TASK empties that task
		// first, so the target becomes its only activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		context.startActivity(intent);
	}
	
	public static void startActivityForResult(Activity activity, 
			Class<? extends Activity> claxx, int requestCode) {
		startActivityForResult(activity, claxx, requestCode, null);
	}
	
	public static void startActivityForResult(Activity activity, 
			Class<? extends Activity> claxx, int requestCode, Bundle extras) {
		Intent intent = new Intent(activity, claxx);
		if (extras != null) {
			intent.putExtras(extras);
		}
		startActivityForResult(intent, activity, requestCode);
	}
	
	public static void startActivityForResult(Intent intent, Activity activity, 
			int requestCode) {
		activity.startActivityForResult(intent, requestCode);
	}
	
	public static void startActivityForResult(Intent intent, Fragment fragment, 
			int requestCode) {
		fragment.startActivityForResult(intent, requestCode);
	}
	
	public static void startActivityForResult(Fragment fragment, 
			Class<? extends Activity> claxx, int requestCode) {
		startActivityForResult(fragment, claxx, requestCode, null);
	}
	
	public static void startActivityForResult(Fragment fragment, 
			Class<? extends Activity> claxx, int requestCode, Bundle extras) {
		// The Intent is built with the Fragment's host Activity as its context, so the Fragment
		// must be attached.
		Intent intent = new Intent(fragment.getActivity(), claxx);
		if (extras != null) {
			intent.putExtras(extras);
		}
		startActivityForResult(intent, fragment, requestCode);
	}
	
	public static boolean isIntentAvailable(Context context, Intent intent) {
		final PackageManager packageManager = context.getPackageManager();
		List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
		// queryIntentActivities with flags 0 lists every matching activity; an empty list means
		// starting the Intent would throw ActivityNotFoundException.
		if (list.size() > 0) {
			return true;
		}
		return false;
	}
}
