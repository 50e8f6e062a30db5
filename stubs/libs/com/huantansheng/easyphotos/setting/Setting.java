// Stand-in for EasyPhotos 3.x (com.github.HuanTanSheng:EasyPhotos, served by no reachable registry).
package com.huantansheng.easyphotos.setting;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.List;

/** The album's options: global, each album start reads them. */
public class Setting {
    public static final int LIST_FIRST = 0;
    public static final int BOTTOM_RIGHT = 1;

    public static int count = 1;
    public static ArrayList<Photo> selectedPhotos = new ArrayList<>();
    public static String fileProviderAuthority = null;
    public static int cameraLocation = BOTTOM_RIGHT;
    public static boolean showPuzzleMenu = true;
    public static boolean showCleanMenu = true;
    public static boolean isShowCamera = false;
    public static List<String> filterTypes = new ArrayList<>();
    public static int videoMaxSecond = Integer.MAX_VALUE;
    public static ImageEngine imageEngine = null;
}
