package com.norronor.app.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.io.File

object FileUtils {

    /**
     * Null and empty paths count as missing without touching the file system.
     */
    @JvmStatic
    fun fileExists(path: String?) = !path.isNullOrEmpty() && File(path).exists()

    /**
     * A folder of that name in the app's external cache (the internal cache when there is no
     * external storage), created if missing.
     */
    @JvmStatic
    fun getDiskCacheDir(context: Context, name: String): File {
        // externalCacheDir is null when external storage is unavailable, hence the fallback to the
        // internal cache.
        val dir = File(context.externalCacheDir ?: context.cacheDir, name)
        // The result is ignored: mkdirs returns false both when the folder already exists and when
        // it cannot be made.
        dir.mkdirs()
        return dir
    }

    /** Deletes a folder's contents, and the file or folder itself when deleteSelf is set. */
    @JvmStatic
    fun delFile(file: File, deleteSelf: Boolean) {
        // Children go first because File.delete fails on a non-empty folder; listFiles is null for
        // a plain file, so a file is only removed when deleteSelf is set.
        file.listFiles()?.forEach { delFile(it, true) }
        if (deleteSelf) file.delete()
    }

    /** Where the update apk of versionCode is downloaded to. */
    @JvmStatic
    fun createDownloadFile(context: Context, versionCode: Int) =
        File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: getDiskCacheDir(context, "download"), "app_$versionCode.apk")

    /** Adds a saved image to the system gallery. */
    @JvmStatic
    fun saveImageToPhotoAlbum(context: Context, file: File, fileName: String) {
        // The uri returned for the new gallery entry is not used.
        MediaStore.Images.Media.insertImage(context.contentResolver, file.absolutePath, fileName, null)
    }

    /** The file path behind a file: or media content: uri, or "" when none is known. */
    @JvmStatic
    fun getRealFilePath(context: Context, uri: Uri): String {
        // A uri without a scheme is taken as a plain path.
        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) return uri.path ?: ""
        // The query may return null; use closes the cursor, also on the early return.
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
            if (it.moveToFirst()) return it.getString(0) ?: ""
        }
        return ""
    }
}
