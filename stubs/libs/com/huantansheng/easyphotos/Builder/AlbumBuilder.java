// Stand-in for EasyPhotos 3.x (com.github.HuanTanSheng:EasyPhotos, served by no reachable registry).
package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.setting.Setting;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import java.util.ArrayList;

public class AlbumBuilder {
    private final Activity activity;

    private AlbumBuilder(Activity activity) {
        this.activity = activity;
    }

    /** Starts from fresh settings, as every new album does. */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, ImageEngine imageEngine) {
        Setting.count = 1;
        Setting.selectedPhotos = new ArrayList<>();
        Setting.filterTypes = new ArrayList<>();
        Setting.videoMaxSecond = Integer.MAX_VALUE;
        Setting.isShowCamera = isShowCamera;
        Setting.imageEngine = imageEngine;
        return new AlbumBuilder(activity);
    }

    public AlbumBuilder setFileProviderAuthority(String authority) {
        Setting.fileProviderAuthority = authority;
        return this;
    }

    /**
     * The puzzle and clean menu flags, the camera location and isShowCamera are only stored here.
     * The stub album never shows those menus or a camera item, unlike EasyPhotos, whose album
     * screen reads them.
     */
    public AlbumBuilder setPuzzleMenu(boolean show) {
        Setting.showPuzzleMenu = show;
        return this;
    }

    public AlbumBuilder setCleanMenu(boolean show) {
        Setting.showCleanMenu = show;
        return this;
    }

    public AlbumBuilder setCameraLocation(int location) {
        Setting.cameraLocation = location;
        return this;
    }

    public AlbumBuilder setCount(int count) {
        Setting.count = count;
        return this;
    }

    public AlbumBuilder setSelectedPhotos(ArrayList<Photo> selectedPhotos) {
        Setting.selectedPhotos = new ArrayList<>(selectedPhotos);
        return this;
    }

    public void start(int requestCode) {
        activity.startActivityForResult(new Intent(activity, EasyPhotosActivity.class), requestCode);
    }
}
