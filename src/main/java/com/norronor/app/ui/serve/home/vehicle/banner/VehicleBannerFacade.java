/*
 * Connects a VehicleBanner to its adapter and drives it from a lifecycle. On create it attaches
 * the adapter and routes page selections to onBannerSelected, which hands the position and bean to
 * an optional page listener. On resume it restarts the banner and reports the current page again,
 * on pause it stops the banner, and on destroy it destroys it. setVehicleBannerList pushes data
 * only when the new list differs from the last one and then reports the first item. The remaining
 * methods step or jump the current page.
 */
package com.norronor.app.ui.serve.home.vehicle.banner;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.youth.banner.listener.OnPageChangeListener;
import com.norronor.app.model.bean.VehicleBannerBean;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VehicleBannerFacade implements DefaultLifecycleObserver {
    public static final Companion Companion = new Companion();
    public final VehicleBanner banner;
    public final VehicleBannerAdapter bannerAdapter;
    /**
     * Optional callback that receives the selected position and its bean; null means selections
     * are ignored.
     */
    public Function2<? super Integer, ? super VehicleBannerBean, Unit> pageListener;
    /**
     * The last list given to setVehicleBannerList, used to skip repeated updates.
     */
    public List<VehicleBannerBean> currentBannerList;

    public VehicleBannerFacade(@NonNull VehicleBanner banner, @NonNull VehicleBannerAdapter bannerAdapter) {
        this.banner = banner;
        this.bannerAdapter = bannerAdapter;
    }

    private void startAutoPlayBanner(boolean animation) {
        if (animation) {
            int current = banner.getCurrentItem();
            // With animation on, the next page wraps around; for example, with 3 items, item 2
            // moves to 0. onResume passes false, so resuming restarts the banner without moving
            // the page.
            int next = current == bannerAdapter.getItemCount() - 1 ? 0 : current + 1;
            banner.setCurrentItem(next, true);
        }
        // Looping is switched off again before every start, keeping the setting that
        // VehicleBanner's constructor chose.
        banner.isAutoLoop(false);
        banner.start();
    }

    @SuppressWarnings("unchecked")
    public final Function2<Integer, VehicleBannerBean, Unit> getPageListener() {
        // The unchecked cast only narrows the wildcard type for callers; the same function object
        // is returned.
        return (Function2<Integer, VehicleBannerBean, Unit>) pageListener;
    }

    public final void onBannerSelected(int position) {
        // With no real items the banner has no bean to report, so the listener is not called.
        if (bannerAdapter.getRealCount() > 0) {
            VehicleBannerBean data = bannerAdapter.getData(position);
            Function2<? super Integer, ? super VehicleBannerBean, Unit> pageListener = this.pageListener;
            if (pageListener != null) {
                pageListener.invoke(position, data);
            }
        }

    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
        // The adapter and page listener are attached only here, so selections reach pageListener
        // only after the facade has been added to a lifecycle.
        banner.setAdapter(bannerAdapter);
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageScrollStateChanged(int state) {
            }

            public void onPageSelected(int position) {
                onBannerSelected(position);
            }
        });

    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        banner.destroy();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        stopAutoPlayBanner();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        startAutoPlayBanner(false);
        // The raw current item is converted to a real index. A result of -1 means there is no
        // matching item, so nothing is reported.
        int relActivePosition = bannerAdapter.getRealPosition(banner.getCurrentItem());
        if (relActivePosition != -1) {
            // Reporting the page again on resume lets the listener pick up the shown vehicle after
            // the screen returns.
            onBannerSelected(relActivePosition);
        }
    }

    @Override
    public void onStart(@NonNull LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onStart(lifecycleOwner);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onStop(lifecycleOwner);
    }

    public final void setBannerIndexSelected(int index) {
        banner.setCurrentItem(index, true);
    }

    public final void setBannerNextSelected() {
        int index = banner.getCurrentItem();
        // The index grows by one while it is below getRealCount; for example, with 3 items, 2
        // becomes 3, and 3 stays 3.
        if (index < bannerAdapter.getRealCount()) {
            index++;
        }
        banner.setCurrentItem(index, true);
    }

    public final void setBannerPreSelected() {
        int index = banner.getCurrentItem();
        // The index stops at 0 rather than going negative.
        if (index > 0) {
            index--;
        }
        banner.setCurrentItem(index, true);
    }

    public final void setPageListener(Function2<? super Integer, ? super VehicleBannerBean, Unit> pageListener) {
        this.pageListener = pageListener;
    }

    public final void setVehicleBannerList(@Nullable List<VehicleBannerBean> vehicles) {
        // Compare and return, without modifying the list
        if (Objects.equals(vehicles, this.currentBannerList)) {
            return;
        }
        // The reference itself is stored, so changes the caller later makes to that list also
        // change currentBannerList.
        this.currentBannerList = vehicles;
        banner.setDatas(vehicles);
        // A null or empty list still reaches the banner but triggers no callback; otherwise item 0
        // is reported as the selection.
        if (vehicles != null && !vehicles.isEmpty()) {
            Function2<Integer, VehicleBannerBean, Unit> pageListener = this.getPageListener();
            if (pageListener != null) {
                pageListener.invoke(0, vehicles.get(0));
            }
        }
    }

    public final void stopAutoPlayBanner() {
        banner.isAutoLoop(false);
        banner.stop();
    }

    public final int totalCount() {
        // Returns the real item count from the adapter, as opposed to getItemCount.
        return bannerAdapter.getRealCount();
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * This is the entry point that VehicleBannerAdapter's click listener calls for every
         * tapped page.
         */
        public final void onBannerClicked(@NonNull VehicleBannerBean banner, @NonNull Context context) {
        }
    }
}
