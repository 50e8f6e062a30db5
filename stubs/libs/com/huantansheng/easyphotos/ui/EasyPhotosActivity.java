// Stand-in for EasyPhotos 3.x (com.github.HuanTanSheng:EasyPhotos, served by no reachable registry).
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.setting.Setting;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The album: lets the system picker choose images (or videos when the filter asks for them), copies
 * each into the cache so it has a file path, and returns the already selected photos plus the new
 * ones, at most Setting.count, under EasyPhotos.RESULT_PHOTOS. Cancel returns nothing.
 * Needs a manifest entry.
 */
public class EasyPhotosActivity extends Activity {
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        boolean video = Setting.filterTypes.contains("video");
        // Unlike EasyPhotos, which lists the media store in its own grid and can offer a camera,
        // this stub hands the choice to the system picker. It never shows a camera, whatever
        // Setting.isShowCamera says.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                .setType(video ? "video/*" : "image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, Setting.count - Setting.selectedPhotos.size() > 1);
        startActivityForResult(pick, PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<Photo> result = new ArrayList<>(Setting.selectedPhotos);
        for (Uri uri : uris) {
            if (result.size() >= Setting.count) break;
            Photo photo = toPhoto(uri);
            if (photo != null && photo.duration <= Setting.videoMaxSecond * 1000L) result.add(photo);
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, result));
        finish();
    }

    private Photo toPhoto(Uri uri) {
        String name = uri.getLastPathSegment();
        long size = 0;
        try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                if (nameIndex >= 0 && cursor.getString(nameIndex) != null) name = cursor.getString(nameIndex);
                if (sizeIndex >= 0) size = cursor.getLong(sizeIndex);
            }
        }
        File file = new File(getCacheDir(), "easyPhotos" + System.nanoTime() + "_" + new File(String.valueOf(name)).getName());
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (Exception e) {
            return null;
        }
        String type = getContentResolver().getType(uri);
        if (type == null) type = Setting.filterTypes.contains("video") ? "video/*" : "image/*";
        long duration = 0;
        if (type.startsWith("video")) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(file.getPath());
                String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (d != null) duration = Long.parseLong(d);
            } catch (RuntimeException ignored) {
            } finally {
                try { retriever.release(); } catch (Exception ignored) { }
            }
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        // Orientation is always 0 and time is the moment of picking, not when the photo was taken.
        // EasyPhotos fills these from the media store.
        return new Photo(name, uri, file.getPath(), System.currentTimeMillis(), Math.max(bounds.outWidth, 0), Math.max(bounds.outHeight, 0), 0,
                size > 0 ? size : file.length(), duration, type);
    }
}
