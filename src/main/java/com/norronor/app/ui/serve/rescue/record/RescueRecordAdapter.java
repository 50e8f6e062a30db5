/*
 * RecyclerView adapter that fills one rescue record row per RescueResponse with the submit time,
 * state description and colour, and fault description. When the record has images, it also shows a
 * cover image and an image count. Every bind sets both the visible and the hidden branch, so
 * recycled rows never keep another record's cover.
 */
package com.norronor.app.ui.serve.rescue.record;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.RescueRecordItemBinding;
import com.norronor.app.api.responses.RescueResponse;
import com.norronor.app.base.util.ImageUtils;
import com.norronor.app.base.util.StringUtil;
import com.norronor.app.model.enums.RescueStateEnum;

import kotlin.jvm.internal.Intrinsics;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

public final class RescueRecordAdapter extends CommonAdapter<RescueResponse> {
  public RescueRecordAdapter(Context context) {
    super(context, R.layout.rescue_record_item);
  }

  @Override
  public Class<RescueRecordItemBinding> getViewBindClass(int position) {
    return RescueRecordItemBinding.class;
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    RescueResponse item = getItem(position);
    RescueRecordItemBinding viewBinding = (RescueRecordItemBinding) holder.getViewBinding();
    viewBinding.timeText.setText(item.getSubmitTime());
    // The description is resolved directly from the raw state through getDescByState.
    viewBinding.stateText.setText(RescueStateEnum.Companion.getDescByState(item.getState()));
    // Finished is drawn in the shallow theme colour. Every other state, including null, gets the
    // highlight colour.
    viewBinding.stateText.setTextColor(
            ContextCompat.getColor(
                    (Intrinsics.areEqual(item.getState(), RescueStateEnum.Finished.getState()) ?
                            mContext : mContext), (Intrinsics.areEqual(item.getState(), RescueStateEnum.Finished.getState()) ?
                            com.norronor.amap.R.color.text_color_shallow_two_theme :
                            com.norronor.amap.R.color.text_color_high_light_theme)));
    viewBinding.descText.setText(StringUtil.emptyOrDefault(item.getFaultDescription()));
    // This branch runs only when images is non-null and non-empty.
    if (!(item.getImages() == null || !!item.getImages().isEmpty())) {
      TextView textView = viewBinding.imageCountText;
      // For three images the label is "3" followed by one fixed character.
      StringBuilder append = new StringBuilder().append(item.getImages() == null ? 0 : item.getImages().size());
      append.append('\u56fe');
      textView.setText(append.toString());
      // Only the first image is loaded, as the cover.
      ImageUtils.display(mContext, (item.getImages().get(0)).getUrl(), viewBinding.coverImage);
      viewBinding.coverImage.setVisibility(View.VISIBLE);
      viewBinding.imageCountText.setVisibility(View.VISIBLE);
    } else {
      // With no images, both the cover and the count are set to GONE, so neither takes up space in
      // the row.
      viewBinding.coverImage.setVisibility(View.GONE);
      viewBinding.imageCountText.setVisibility(View.GONE);
    }
  }
}
