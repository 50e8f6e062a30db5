/*
 * Handles the upload result for a video thumbnail. On success it adds the thumbnail URL, with the
 * bitmap's width and height as a resize suffix, to the activity's photoUrls and starts the video
 * upload. On failure it hides the progress.
 */
package com.norronor.app.ui.note.publish.essay

import android.graphics.Bitmap

import com.norronor.app.util.OSSHelper

class SaveVideoThumbUploadListener(
        private val activity: ShortTextActivity,
        private val thumbPath: String,
        private val bitmap: Bitmap,
        private val videoPath: String
) : OSSHelper.UploadListener {
    override fun onSuccess(urls: Map<String, String>) {
        activity.runOnUiThread {
            activity.photoUrls.add(urls[thumbPath] + "?resize=w_" + bitmap.width + ",h_" + bitmap.height)
            activity.uploadVideo(videoPath)
        }
    }

    override fun onFailure() {
        activity.runOnUiThread {
            activity.viewDelegate.hideProgress()
        }
    }

    override fun onProgress(progress: Double) {}
}
