/*
 * Writes a bitmap to a PNG with a random name in the "album" disk cache directory on a background
 * thread. It can also hand the file to the photo album, and returns the file's absolute path. The
 * static save methods build the task under the R.id.saveImage id, fill its fields and pass it to
 * TaskExecutor. TaskExecutor runs doInBackground off the main thread and delivers the result to
 * the subscriber's callback.
 */
package com.norronor.app.task;

import android.graphics.Bitmap;

import com.xiangshuai.am.R;
import com.norronor.app.AppDroid;
import com.norronor.app.base.framework.InfoResult;
import com.norronor.app.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;

import library.common.framework.task.Task;
import library.common.framework.task.TaskExecutor;

/**
 * 保存图片
 */
public class SaveImageTask extends Task {

    public Bitmap bitmap;
    /**
     * Defaults to true, so the two-argument save always copies the file to the photo album.
     */
    public Boolean notifyGallery = true;

    public SaveImageTask(int taskId, Object subscriber) {
        super(taskId, subscriber);
    }

    public static void save(Object subscriber, Bitmap bitmap) {
        SaveImageTask task = new SaveImageTask(R.id.saveImage, subscriber);
        task.bitmap = bitmap;
        TaskExecutor.getInstance().execute(task);
    }

    public static void save(Object subscriber,
                            Bitmap bitmap,
                            Boolean notifyGallery) {
        SaveImageTask task = new SaveImageTask(R.id.saveImage, subscriber);
        task.notifyGallery = notifyGallery;
        task.bitmap = bitmap;
        TaskExecutor.getInstance().execute(task);
    }

    @Override
    public InfoResult<String> doInBackground() {
        InfoResult<String> result = null;
        try {
            AppDroid app = AppDroid.Companion.getInstance();
            File cacheDir = FileUtils.getDiskCacheDir(app, "album");
            // A random UUID with its dashes removed gives 32 hex characters, so each call writes a
            // new file rather than overwriting an earlier one.
            String fileName = UUID.randomUUID().toString().replaceAll("-", "") + ".png";
            File cacheFile = new File(cacheDir, fileName);
            // The stream is closed once compression finishes or throws.
            try (FileOutputStream fos = new FileOutputStream(cacheFile)) {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
            // The album copy happens only after the cache file is fully written and its stream
            // closed.
            if (notifyGallery) {
                FileUtils.saveImageToPhotoAlbum(app, cacheFile, fileName);
            }
            result = new InfoResult<>(InfoResult.SUCCESS_CODE, cacheFile.getAbsolutePath());
        } catch (Exception exception) {
            // On any exception the result stays null, and the subscriber receives a message whose
            // obj is null.
            exception.printStackTrace();
        }
        return result;
    }
}
