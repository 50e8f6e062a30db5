package com.norronor.app.util

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import java.io.File
import java.io.FileOutputStream

object ImageHelper {

    /** The video's first frame. */
    @JvmStatic
    fun getVideoThumbnail(path: String): Bitmap {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(path)
            // frameAtTime is null when no frame can be decoded, and !! then throws.
            return retriever.frameAtTime!!
        } finally {
            // Runs on every path, so the native retriever is freed even when setDataSource or
            // frameAtTime throws.
            retriever.release()
        }
    }

    /** Saves bitmap as a JPEG named name in the album cache folder and returns its path. */
    @JvmStatic
    fun saveBitmap(context: Context, bitmap: Bitmap, name: String): String {
        val file = File(FileUtils.getDiskCacheDir(context, "album"), name)
        // An existing file of that name is overwritten; use closes the stream even if compress
        // throws.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file.path
    }
}
