package com.norronor.app.base.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color

object BitmapUtil {

    /**
     * Returns a new bitmap of the same size: white, with bitmap drawn over it, so transparent
     * parts of a shared cover do not turn black. The source bitmap is left as it is.
     */
    @JvmStatic
    fun drawableBitmapOnWhiteBg(context: Context, bitmap: Bitmap): Bitmap {
        // The result is always ARGB_8888, whatever the source's config.
        val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        // White must be drawn first; painting the bitmap over it fills the transparent pixels.
        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        return result
    }
}
