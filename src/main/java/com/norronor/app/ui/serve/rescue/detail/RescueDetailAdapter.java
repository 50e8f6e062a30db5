/*
 * RecyclerView adapter that shows one photo cell per PhotoImage, loading each image from its URL
 * into the cell's icon view through ImageUtils.
 */
package com.norronor.app.ui.serve.rescue.detail;

import android.content.Context;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.RescueDetailPhotoItemBinding;
import com.norronor.app.api.responses.PhotoImage;
import com.norronor.app.base.util.ImageUtils;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

public final class RescueDetailAdapter extends CommonAdapter<PhotoImage> {
  /**
   * Kept as a public field. Binding uses the base class's mContext rather than this field.
   */
  public final Context context;
  public RescueDetailAdapter(Context context) {
    super(context, R.layout.rescue_detail_photo_item);
    this.context = context;
  }

  @Override
  public Class<RescueDetailPhotoItemBinding> getViewBindClass(int position) {
    return RescueDetailPhotoItemBinding.class;
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    PhotoImage item = getItem(position);
    RescueDetailPhotoItemBinding viewBinding = (RescueDetailPhotoItemBinding) holder.getViewBinding();
    // Each bind reloads the image by URL, so a recycled cell gets the image for its new position.
    ImageUtils.display(mContext, item.getUrl(), viewBinding.iconImage);
  }
}
