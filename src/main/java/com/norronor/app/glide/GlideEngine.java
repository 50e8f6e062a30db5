/*
 * Adapts Glide to the EasyPhotos ImageEngine interface so that library can show GIFs and photos
 * and obtain bitmaps through Glide. getInstance hands out one shared engine. The display methods
 * queue asynchronous Glide loads into an ImageView, while getCacheBitmap blocks its caller until a
 * sized bitmap is ready.
 */
package com.norronor.app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.huantansheng.easyphotos.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
    public static GlideEngine instance;

    /**
     * Creates the instance on the first call; the second null check inside the lock stops two
     * threads that both saw null from each creating one.
     */
    public static GlideEngine getInstance() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadGif(Context context, Uri uri, ImageView imageView) {
        // A 300 ms cross-fade brings the GIF in; loadPhoto uses the same transition for still
        // images.
        Glide.with(context).asGif().load(uri).transition(new DrawableTransitionOptions().transition(new DrawableCrossFadeFactory.Builder(300).build())).into(imageView);
    }

    @Override
    public void loadGifAsBitmap(Context context, Uri uri, ImageView imageView) {
        // Decoding as a bitmap shows a single still frame instead of the animation.
        Glide.with(context).asBitmap().load(uri).into(imageView);
    }

    @Override
    public void loadPhoto(Context context, Uri uri, ImageView imageView) {
        Glide.with(context).asDrawable().load(uri).transition(new DrawableTransitionOptions().transition(new DrawableCrossFadeFactory.Builder(300).build())).into(imageView);
    }

    @Override
    public Bitmap getCacheBitmap(Context context, Uri uri, int width, int height) throws Exception {
        RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap().load(uri);
        // Blocks until the bitmap has been loaded at the requested size.
        FutureTarget<Bitmap> target = builder.submit(width, height);
        return target.get();
    }
}
