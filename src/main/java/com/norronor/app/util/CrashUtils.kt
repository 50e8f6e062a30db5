package com.norronor.app.util

import android.app.Application
import android.util.Log
import java.io.File

/**
 * Catches uncaught exceptions: the stack trace is logged and written to crash/last_crash.txt in
 * the app's cache, then the previous handler ends the process as before.
 */
object CrashUtils {

    @JvmStatic
    fun init(app: Application) {
        // Kept before replacing it so the earlier handler still runs after the trace is saved, and
        // the process ends as it did before.
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            val trace = Log.getStackTraceString(throwable)
            Log.e("CrashUtils", trace)
            // Writing can fail, for example when the folder could not be made; it is caught so the
            // earlier handler is still reached.
            try {
                File(FileUtils.getDiskCacheDir(app, "crash"), "last_crash.txt").writeText(trace)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // When there was no earlier handler, nothing more is done here.
            previous?.uncaughtException(thread, throwable)
        }
    }
}
