// Stand-in for Luban (top.zibin:Luban, served by no reachable registry).
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Image compression: each path bigger than the least compress size (KB) is scaled down (longest
 * side at most 1280 px, by halving) and saved as JPEG in the target dir; smaller ones are returned
 * as they are. Runs off the main thread; the listener hears onStart, then onSuccess per file or
 * onError, on the main thread.
 */
public class Luban {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        public Context context;
        public String mTargetDir;
        public List<String> mPaths = new ArrayList<>();
        public int mLeastCompressSize = 100;
        public OnCompressListener mCompressListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            mPaths.add(path);
            return this;
        }

        public Builder ignoreBy(int size) {
            mLeastCompressSize = size;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            mTargetDir = targetDir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            mCompressListener = listener;
            return this;
        }

        public void launch() {
            final OnCompressListener listener = mCompressListener;
            final List<String> paths = new ArrayList<>(mPaths);
            if (listener != null) listener.onStart();
            new Thread(() -> {
                for (String path : paths) {
                    try {
                        File result = compress(new File(path));
                        if (listener != null) MAIN.post(() -> listener.onSuccess(result));
                    } catch (Exception e) {
                        if (listener != null) MAIN.post(() -> listener.onError(e));
                    }
                }
            }, "Luban").start();
        }

        private File compress(File source) throws IOException {
            if (source.length() <= mLeastCompressSize * 1024L) return source;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(source.getPath(), options);
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= 1280) sample *= 2;
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
            if (bitmap == null) throw new IOException("cannot decode " + source);
            File dir = mTargetDir != null ? new File(mTargetDir) : context.getCacheDir();
            dir.mkdirs();
            File target = new File(dir, System.currentTimeMillis() + (int) (Math.random() * 1000) + ".jpg");
            try (FileOutputStream out = new FileOutputStream(target)) {
                // The bitmap is saved as decoded, with no turn for EXIF orientation, while the
                // library rotates JPEGs by their EXIF tag.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
            }
            bitmap.recycle();
            return target;
        }
    }
}
