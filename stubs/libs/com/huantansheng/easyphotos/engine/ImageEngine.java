// Stand-in for EasyPhotos 3.x (com.github.HuanTanSheng:EasyPhotos, served by no reachable registry).
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    void loadPhoto(Context context, Uri uri, ImageView imageView);
    void loadGifAsBitmap(Context context, Uri uri, ImageView imageView);
    void loadGif(Context context, Uri uri, ImageView imageView);
    Bitmap getCacheBitmap(Context context, Uri uri, int width, int height) throws Exception;
}
