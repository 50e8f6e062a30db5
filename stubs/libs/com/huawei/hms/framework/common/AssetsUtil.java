// Stand-in for com.huawei.hms.framework.common.AssetsUtil (Huawei network-common; no reachable registry serves Huawei's GRS SDK): lists an asset directory.
package com.huawei.hms.framework.common;

import android.content.Context;

import java.io.IOException;

public final class AssetsUtil {
    private AssetsUtil() {}

    public static String[] list(Context context, String path) {
        try {
            return context.getAssets().list(path);
        } catch (IOException e) {
            return new String[0];
        }
    }
}
