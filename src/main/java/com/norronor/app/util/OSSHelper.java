package com.norronor.app.util;

import android.content.Context;

import androidx.annotation.NonNull;

import com.norronor.app.base.api.AppModel;
import com.norronor.app.base.api.CommonApi;
import com.norronor.app.base.api.responses.Attach;
import com.norronor.app.base.framework.InfoResult;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads local files (photos, videos, thumbnails) for notes and chats. The file goes to the app's
 * own storage endpoint (POST api/storage/upload, the call the OCR and profile uploads use), which
 * answers with the stored file's URL; the listener gets that URL keyed by the local path.
 */
public final class OSSHelper {

    /**
     * Replaced on every upload, so the instance init made serves only until the first upload.
     */
    private static CommonApi commonApi;

    private OSSHelper() {
    }

    /**
     * Prepares the upload service; called once the user has agreed to the privacy terms.
     */
    public static synchronized void init(Context context) {
        // The check sits inside the synchronized method, so concurrent calls create at most one
        // instance.
        if (commonApi == null) {
            commonApi = new AppModel().create(CommonApi.class);
        }
    }

    /**
     * Uploads the file at path without blocking. The listener is called on a background thread:
     * onSuccess with {path: url}, or onFailure when the file is missing or the upload fails.
     */
    public static void uploadAsync(String path, UploadListener listener) {
        // Made for each upload, so that it goes to the current host (which the sign-in screen can switch)
        commonApi = new AppModel().create(CommonApi.class);
        // A null path or a folder counts as missing; onFailure then runs at once on the caller's
        // thread.
        File file = path == null ? null : new File(path);
        if (file == null || !file.isFile()) {
            listener.onFailure();
            return;
        }
        // Sent in the multipart field "file" under the file's own name, always typed as
        // octet-stream.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(file, MediaType.parse("application/octet-stream")));
        // Calls the suspend function from Java by handing it a continuation directly.
        Continuation<InfoResult<Attach>> continuation = new Continuation<InfoResult<Attach>>() {
            @NonNull
            @Override
            public CoroutineContext getContext() {
                // No dispatcher, so resumeWith runs on whichever thread completes the call.
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(@NonNull Object result) {
                // A failed call resumes with a failure value, not an InfoResult.
                deliver(path, result instanceof InfoResult ? (InfoResult<?>) result : null, listener);
            }
        };
        Object result;
        try {
            // A suspend call either returns its value directly or returns COROUTINE_SUSPENDED and
            // later resumes the continuation; only one of the two delivers.
            result = commonApi.upload(part, continuation);
        } catch (Exception e) {
            // An exception thrown before suspending never reaches the continuation.
            listener.onFailure();
            return;
        }
        // A direct return means resumeWith will not be called, so the result is delivered here.
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            deliver(path, result instanceof InfoResult ? (InfoResult<?>) result : null, listener);
        }
    }

    private static void deliver(String path, InfoResult<?> result, UploadListener listener) {
        // A null data or one that is not an Attach counts as failure even when the call succeeded.
        if (result != null && result.isSuccess() && result.getData() instanceof Attach) {
            Map<String, String> urls = new HashMap<>();
            urls.put(path, ((Attach) result.getData()).getUrl());
            listener.onSuccess(urls);
        } else {
            listener.onFailure();
        }
    }

    public interface UploadListener {
        void onSuccess(Map<String, String> urls);

        void onFailure();

        /**
         * This class never calls onProgress.
         */
        void onProgress(double progress);
    }
}
