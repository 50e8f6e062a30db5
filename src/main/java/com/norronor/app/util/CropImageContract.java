/*
 * Wraps uCrop as an activity result contract. createIntent turns a source image Uri into a crop
 * intent that writes a square PNG of at most 100 by 100 into the external cache. parseResult hands
 * back the output Uri, or null.
 */
package com.norronor.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.content.ContextCompat;

import com.yalantis.ucrop.UCrop;
import com.norronor.amap.R;
import com.norronor.app.ui.common.FixStatusBarUCropActivity;

import java.io.File;

public final class CropImageContract extends ActivityResultContract<Uri, Uri> {
    @Override
    public Intent createIntent(Context context, Uri input) {
        Uri inputUri = input;
        // The file name is the current time in milliseconds, so each crop writes to a new file.
        Uri outputUri = Uri.fromFile(new File(context.getExternalCacheDir(), System.currentTimeMillis() + ".png"));
        UCrop crop = UCrop.of(inputUri, outputUri);

        crop.withAspectRatio(1f, 1f);
        crop.withMaxResultSize(100, 100);

        UCrop.Options options = new UCrop.Options();
        options.setStatusBarColor(ContextCompat.getColor(context, R.color.c_ffffff));
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        crop.withOptions(options);

        Intent intent = crop.getIntent(context);
        // setClass swaps the target activity while keeping the extras uCrop put on the intent.
        intent.setClass(context, FixStatusBarUCropActivity.class);
        return intent;
    }

    @Override
    public Uri parseResult(int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            // Cancelled or failed crops and a missing intent all give null.
            return intent != null ? UCrop.getOutput(intent) : null;
        } else {
            return null;
        }
    }
}
