/*
 * Sends log lines to logcat and appends them to a file. createNewFile chooses the file, and each
 * writeLog call opens it in append mode, writes one timestamped line and closes it.
 */
package com.norronor.util;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Device and map log: printed to logcat while isPrint is on, and appended to the log file once
 * createNewFile has named one.
 */
public final class YMLogUtils {

    public static boolean isPrint = false;

    private static File logFile;

    public static void createNewFile(String path, String name) {
        File dir = new File(path);
        // Creates any missing parent directories. An existing file is kept, and later lines are
        // appended to it.
        dir.mkdirs();
        logFile = new File(dir, name);
        try {
            logFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized so that lines from several threads do not interleave in the file.
     */
    public static synchronized void writeLog(String tag, String msg) {
        if (!isPrint) {
            return;
        }
        Log.d(tag, String.valueOf(msg));
        if (logFile == null) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
        try (FileWriter writer = new FileWriter(logFile, true)) {
            writer.write(time + " " + tag + ": " + msg + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
