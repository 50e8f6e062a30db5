package com.norronor.app.base.util

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import java.io.File

/**
 * Loads images into views through Glide.
 */
object ImageUtils {

    @JvmStatic
    fun display(context: Context, url: String?, imageView: ImageView) {
        // Glide ties the load to the context's lifecycle; starting a load for a destroyed Activity
        // throws.
        Glide.with(context).load(url).into(imageView)
    }

    /**
     * errorId shows when the load fails (or url is null), placeholderId while it runs; 0 means
     * none.
     */
    @JvmStatic
    fun display(context: Context, url: String?, imageView: ImageView, errorId: Int, placeholderId: Int) {
        Glide.with(context).load(url).error(errorId).placeholder(placeholderId).into(imageView)
    }

    @JvmStatic
    fun displayUri(context: Context, uri: Uri?, imageView: ImageView) {
        Glide.with(context).load(uri).into(imageView)
    }

    @JvmStatic
    fun displayLocal(context: Context, file: File?, imageView: ImageView) {
        Glide.with(context).load(file).into(imageView)
    }

    /**
     * Downloads url into Glide's disk cache and returns the cached file, or null when the download
     * fails. Blocks, so it must not run on the main thread.
     */
    @JvmStatic
    fun download(context: Context, url: String?): File? =
        try {
            // submit().get() blocks until the file is cached. Every exception, including
            // interruption, ends as null.
            Glide.with(context).downloadOnly().load(url).submit().get()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
}
