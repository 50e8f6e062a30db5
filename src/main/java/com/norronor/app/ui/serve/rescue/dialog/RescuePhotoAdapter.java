/*
 * Photo grid adapter for a rescue request, where non-null Photo entries are local photos and a
 * null entry is the "add" cell. The MultiTypeSupport maps null to the add view type and non-null
 * to the photo type, and each type has its own layout and binding. Deleting a photo removes it
 * from the data source and calls addEmptyData, so an add cell reappears while fewer than six
 * entries remain. Clicks on ivIcon and ivAdd are only registered on the holder here, and the
 * handlers are set elsewhere.
 */
package com.norronor.app.ui.serve.rescue.dialog;

import android.content.Context;

import androidx.viewbinding.ViewBinding;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.xiangshuai.am.R;
import com.selneren.app.databinding.PhotoAddItemLayoutBinding;
import com.selneren.app.databinding.PhotoItemLayoutBinding;
import com.norronor.app.base.util.ImageUtils;
import com.norronor.app.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import library.common.framework.ui.adapter.recyclerview.MultiTypeAdapter;
import library.common.framework.ui.adapter.recyclerview.MultiTypeSupport;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

/**
 * 求助照片适配器
 */
public final class RescuePhotoAdapter extends MultiTypeAdapter<Photo> {
  public RescuePhotoAdapter(Context context) {
    super(context, new MultiTypeSupport<Photo>() {
      @Override
      public int getItemViewType(Photo t, int position) {
        // A null entry becomes PhotoAdd (type 1). Any real Photo becomes PhotoItem (type 0).
        return (t == null ? ItemTypeEnum.PhotoAdd : ItemTypeEnum.PhotoItem).getType();
      }

      @Override
      public int getLayoutId(int itemType) {
        // Any type other than PhotoItem falls through to the add layout.
        return ItemTypeEnum.PhotoItem.getType() == itemType ?
                R.layout.photo_item_layout :
                R.layout.photo_add_item_layout;
      }
    });
  }

  // Appends a null placeholder (the "add" item) when the list is empty or has room and no placeholder at its end.
  private final void addEmptyData(List<? extends Photo> dataList) {
    // Worked case: [p1,p2,p3] has size 3 < 6 and a non-null last entry, so null is appended,
    // giving 4 entries. [p1..p6] gets no add cell, so at most six photos are held. [p1,null] is
    // left unchanged. The cast requires the list to be an ArrayList at runtime.
    if (dataList.isEmpty() || dataList.size() < 6 && CollectionsKt.lastOrNull(dataList) != null) {
      ((ArrayList<Photo>) dataList).add(null);
    }
  }

  @Override
  public Class<? extends ViewBinding> getViewBindClass(int viewType) {
    return ItemTypeEnum.PhotoItem.getType() == viewType ? PhotoItemLayoutBinding.class : PhotoAddItemLayoutBinding.class;
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    int clickViewId;
    final Photo item = getItem(position);
    if (getItemViewType(position) == ItemTypeEnum.PhotoItem.getType()) {
      PhotoItemLayoutBinding viewBinding = (PhotoItemLayoutBinding) holder.getViewBinding();
      // The index is looked up at click time rather than taken from position, because earlier
      // deletions may have shifted the list since this bind.
      viewBinding.llDelete.setOnClickListener(v -> {
          remove(getDataSource().indexOf(item));
          List<Photo> dataSource = getDataSource();
          addEmptyData(dataSource);
          notifyItemChanged(position);
      });
      // For a missing file, the cell keeps its delete listener but shows no image and gets no
      // ivIcon click registration.
      if (!FileUtils.fileExists(item.path)) {
        return;
      }
      ImageUtils.displayLocal(mContext, new File(item.path), viewBinding.ivIcon);
      // The ivIcon id comes from the other R class, the same one that supplies the theme colours.
      clickViewId = com.norronor.amap.R.id.ivIcon;
      holder.addOnClickListener(clickViewId);
    } else {
      clickViewId = R.id.ivAdd;
      holder.addOnClickListener(clickViewId);
    }
  }

  /**
   * item类型枚举
   *
   */
  public enum ItemTypeEnum {
    /**
     * 照片
     */
    PhotoItem(0),

    /**
     * 添加
     */
    PhotoAdd(1),
    ;

    /**
     * These values are the view types returned to the RecyclerView and compared in getLayoutId and
     * getViewBindClass.
     */
    public final int type;

    ItemTypeEnum(int type) {
      this.type = type;
    }

    public final int getType() {
      return this.type;
    }
  }
}
