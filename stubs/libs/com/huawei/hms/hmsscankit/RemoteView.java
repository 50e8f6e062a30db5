// Stand-in for HMS Scan Kit (com.huawei.hms:scan, served by no reachable registry): no camera, a plain view.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

/**
 * The scan preview. This stand-in has no camera: it shows a dark view and never decodes a frame
 * itself; codes handed to onScanned reach the result callback while scanning is not paused.
 */
public class RemoteView extends FrameLayout {
    private final Rect mBoundingBox;
    private final int[] mFormats;
    private OnResultCallback mCallback;
    private boolean mPaused;

    private RemoteView(Activity context, Rect boundingBox, int[] formats) {
        super(context);
        mBoundingBox = boundingBox;
        mFormats = formats;
        setBackgroundColor(Color.BLACK);
    }

    public void setOnResultCallback(OnResultCallback callback) {
        mCallback = callback;
    }

    /** What a decoded camera frame would deliver. */
    public void onScanned(HmsScan... result) {
        if (!mPaused && mCallback != null) mCallback.onResult(result);
    }

    public void pauseContinuouslyScan() {
        mPaused = true;
    }

    public void resumeContinuouslyScan() {
        mPaused = false;
    }

    /**
     * These lifecycle calls do nothing in this stub, which has no camera; Scan Kit's RemoteView
     * starts and releases its camera through them.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        mCallback = null;
    }

    public static class Builder {
        private Activity mContext;
        private Rect mBoundingBox;
        private int[] mFormats = {HmsScan.ALL_SCAN_TYPE};

        public Builder setContext(Activity context) {
            mContext = context;
            return this;
        }

        public Builder setBoundingBox(Rect rect) {
            mBoundingBox = rect;
            return this;
        }

        public Builder setFormat(int format, int... formats) {
            mFormats = new int[formats.length + 1];
            mFormats[0] = format;
            System.arraycopy(formats, 0, mFormats, 1, formats.length);
            return this;
        }

        public RemoteView build() {
            return new RemoteView(mContext, mBoundingBox, mFormats);
        }
    }
}
