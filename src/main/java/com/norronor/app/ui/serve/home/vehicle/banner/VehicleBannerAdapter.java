/*
 * Creates one full-size ImageView per banner page and fills it with the vehicle picture, or with a
 * default vehicle drawable when the picture address is empty. A tap on a page passes that page's
 * bean and the view's context to VehicleBannerFacade's companion handler. The adapter starts
 * without data, and the list is supplied later through the banner.
 */
package com.norronor.app.ui.serve.home.vehicle.banner;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xiangshuai.am.R;
import com.youth.banner.adapter.BannerAdapter;
import com.norronor.app.base.util.ImageUtils;
import com.norronor.app.model.bean.VehicleBannerBean;

public final class VehicleBannerAdapter extends BannerAdapter<VehicleBannerBean, RecyclerView.ViewHolder> {

    public VehicleBannerAdapter(@NonNull Context context) {
        // The data starts as null; VehicleBannerFacade.setVehicleBannerList later supplies the
        // list through banner.setDatas.
        super(null);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // MATCH_PARENT in both directions makes each picture fill the whole banner page.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ImageViewHolder(imageView);
    }

    @Override
    public void onBindView(@NonNull RecyclerView.ViewHolder holder, @NonNull VehicleBannerBean data, int position, int size) {
        // onCreateHolder only ever builds ImageViewHolder, so this check passes for every holder
        // it creates.
        if (holder instanceof ImageViewHolder) {
            // bind view data
            if (!TextUtils.isEmpty(data.getPicture())) {
                ImageUtils.display(((ImageViewHolder) holder).getImageView().getContext(), data.getPicture(), ((ImageViewHolder) holder).getImageView());
            } else {
                ((ImageViewHolder) holder).getImageView().setImageResource(R.drawable.icon_vehicle_default);
            }

            // 添加点击事件
            ((ImageViewHolder) holder).getImageView().setOnClickListener(view -> {
                // The lambda captures the bean from this bind. When a recycled view is bound
                // again, its listener is replaced with one for the new item.
                VehicleBannerFacade.Companion.onBannerClicked(data, ((ImageViewHolder) holder).getImageView().getContext());
            });
        }
    }

    /**
     * Keeps the ImageView, which is also the item's root view, so onBindView can reach it
     * directly.
     */
    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageViewHolder(@NonNull ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }

        public final ImageView getImageView() {
            return imageView;
        }

        public final void setImageView(@NonNull ImageView imageView) {
            this.imageView = imageView;
        }
    }

}
