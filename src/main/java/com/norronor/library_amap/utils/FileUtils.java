package com.norronor.library_amap.utils;

import android.content.Context;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * Creates (if needed) the directory name under the root chosen by type: 0 the cache dir, 1 the
     * files dir, 2 the external cache dir, 3 the external files dir. An external root that is not
     * available falls back to the matching internal one.
     */
    public static File createExternalFile(Context context, int type, String name) {
        File root;
        switch (type) {
            case 0:
                root = context.getCacheDir();
                break;
            case 1:
                root = context.getFilesDir();
                break;
            case 2:
                root = context.getExternalCacheDir();
                if (root == null) root = context.getCacheDir();
                break;
            // Any type other than 0, 1 or 2 takes this branch.
            default:
                root = context.getExternalFilesDir(null);
                if (root == null) root = context.getFilesDir();
                break;
        }
        // name may hold subdirectories; mkdirs creates every missing parent.
        File file = new File(root, name);
        if (!file.exists()) file.mkdirs();
        return file;
    }
}
