/*
 * Builds map marker bitmaps from a user avatar. Glide loads the image, drawCircleBitmap crops it
 * to a circle, drawOverlyingBitmap paints that circle onto an enlarged location-pin icon, and
 * drawLeaderBitmap adds a flag above the pin when bleader is true. Each drawing step recycles the
 * bitmap it was handed once that bitmap is drawn, so a caller must not reuse an input after
 * passing it on. The finished marker, or a failure, is reported through OnGetMapHeadListener
 * together with the activity given at the start.
 */
package com.norronor.amap.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norronor.amap.R;
import com.norronor.app.base.util.ResUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class MapBitmapUtil {
    public static void drawBitmapToCircleMark(Activity activity, String path, int size, boolean bleader, OnGetMapHeadListener listener) {
        // Loads through the application context, so the request is not bound to the activity's
        // lifecycle; the activity is only handed back to the listener.
        RequestBuilder<Bitmap> request = Glide.with(ResUtils.getApplication()).asBitmap().load(path);
        request.into(new SimpleTarget<Bitmap>() {
                      @Override
                      public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                          if (bitmap != null)
                              listener.success(drawCircleBitmap(bitmap, size, bleader), activity);
                          else listener.fail(activity);
                      }

                      @Override
                      public void onLoadFailed(@Nullable Drawable errorDrawable) {
                          listener.fail(activity);
                      }
                  });
    }

    public static Bitmap drawCircleBitmap(Bitmap source, int sizePixels, boolean bleader) {
        Paint mPaint = new Paint();

        mPaint.setAntiAlias(true);

        Bitmap targetBitmap = Bitmap.createBitmap(sizePixels, sizePixels, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(targetBitmap);
        // The opaque circle is the mask. With sizePixels 100 it is centred at (50, 50) with radius
        // 50; because of integer division, an odd size such as 101 gets the same centre and
        // radius.
        canvas.drawCircle(sizePixels / 2, sizePixels / 2, sizePixels / 2, mPaint);

        Bitmap scaledSourceBitmap = Bitmap.createScaledBitmap(source, sizePixels, sizePixels, true);
        // SRC_IN keeps source pixels only where the circle was drawn. The avatar, stretched to a
        // square whatever its aspect ratio, is clipped to the disc and left transparent outside
        // it.
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(scaledSourceBitmap, 0, 0, mPaint);
        scaledSourceBitmap.recycle();

        // Hands the circle to the pin step, which recycles it after drawing it onto the pin.
        return drawOverlyingBitmap(targetBitmap, sizePixels, bleader);
    }

    //发起人添加标志
    public static Bitmap drawLeaderBitmap(Bitmap oldCoverBitmap) {
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        Bitmap canvasBitmap = Bitmap.createBitmap(200, 280, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(canvasBitmap);
        // The fixed 200 by 280 canvas fits the 200 by 200 pin that sizePixels 100 produces, drawn
        // 80 pixels down below the flag: 80 + 200 = 280.
        canvas.drawBitmap(oldCoverBitmap, 0, 80, mPaint);
        oldCoverBitmap.recycle();
        Bitmap leaderIcon = BitmapFactory.decodeResource(ResUtils.getResources(), R.drawable.icon_team_leader_flag).copy(Bitmap.Config.ARGB_8888, true);
        canvas.drawBitmap(leaderIcon, 25, 0, mPaint);
        leaderIcon.recycle();

        return canvasBitmap;
    }

    //添加地图定位标志
    public static Bitmap drawOverlyingBitmap(Bitmap oldCoverBitmap, int sizePixels, boolean bleader) {
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);

        Bitmap mLocationIcon = BitmapFactory.decodeResource(ResUtils.getResources(), R.drawable.icon_team_user_location).copy(Bitmap.Config.ARGB_8888, true);
        // The pin is scaled to twice the avatar size, so sizePixels 100 gives a 200 by 200 pin.
        Bitmap scaledSourceIconBitmap = Bitmap.createScaledBitmap(mLocationIcon, sizePixels * 2, sizePixels * 2, true);
        Canvas iconCanvas = new Canvas(scaledSourceIconBitmap);
        iconCanvas.drawBitmap(oldCoverBitmap, 49, 12, mPaint);
        oldCoverBitmap.recycle();

        if (bleader) {
            return drawLeaderBitmap(scaledSourceIconBitmap);
        } else
            return scaledSourceIconBitmap;
    }

    public interface OnGetMapHeadListener {
        void success(Bitmap bitmap, Activity activity);

        /**
         * Called when the load fails or yields no bitmap, with the same activity that was passed
         * to drawBitmapToCircleMark.
         */
        void fail(Activity activity);
    }
}
