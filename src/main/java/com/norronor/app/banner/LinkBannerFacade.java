/*
 * Drives a LinkBaseBanner carousel through an activity or fragment lifecycle, with image pages and
 * video pages played through the adapter. As a lifecycle observer, onCreate binds the adapter and
 * routes each page selection to onBannerSelected. That method pauses looping while a video plays
 * and, when the video ends or fails, resumes looping one page further on. onPause stops looping
 * and any playing video; onResume restarts looping and re-runs the selection logic for the visible
 * page. setBannerList pushes data only when it differs from the last list, and the static
 * Companion turns taps into a photo preview, a browser link or a goods detail screen.
 */
package com.norronor.app.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.youth.banner.listener.OnPageChangeListener;
import com.norronor.app.base.api.responses.Banner;
import com.norronor.app.base.api.responses.BannerTypeEnum;
import com.norronor.app.base.model.enums.BannerFromEnum;
import com.norronor.app.base.util.ImageUtils;
import com.norronor.app.base.util.PermissionSettingUtil;
import com.norronor.category.model.enums.CategoryTypeEnum;
import com.norronor.category.ui.goods.detail.GoodsDetailActivity;

import com.wanglu.photoviewerlibrary.PhotoViewer;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LinkBannerFacade implements DefaultLifecycleObserver {
    public final LinkBannerAdapter bannerAdapter;
    public final LinkBaseBanner banner;
    /**
     * Optional callback given the position and its Banner on each page selection, and for item 0
     * whenever a new non-empty list is set.
     */
    public Function2<? super Integer, ? super Banner, Unit> pageListener;
    /**
     * Gates looping for image pages and on resume; it does not block the restart after a video
     * ends or fails, which always calls startAutoPlayBanner(true).
     */
    public boolean isAutoLooper;
    /**
     * Last list passed to setBannerList, kept so an equal list is not reloaded.
     */
    public List<Banner> currentBannerList;

    public LinkBannerFacade(LinkBaseBanner banner, LinkBannerAdapter bannerAdapter) {
        Intrinsics.checkNotNullParameter(banner, "banner");
        Intrinsics.checkNotNullParameter(bannerAdapter, "bannerAdapter");
        this.banner = banner;
        this.bannerAdapter = bannerAdapter;
        this.isAutoLooper = true;
    }

    /**
     * The item's form picks the branch. A video stops looping so the carousel does not slide away
     * mid-play, then plays at this position. Any other item stops whatever video was playing and
     * restarts looping if enabled. The listener is notified in both cases, after playback state is
     * settled.
     */
    private final void onBannerSelected(int position) {
        final Banner itemData = bannerAdapter.getData(position);
        BannerTypeEnum bte = BannerTypeEnum.Companion.of(itemData.getForm());
        if (bte == BannerTypeEnum.Video) {
            stopAutoPlayBanner();
            bannerAdapter.playVideo(position, itemData.getUrl(), itemData.getLinkData(), new GSYSampleCallBack() {
                @Override
                public void onAutoComplete(@NonNull String url, Object... objects) {
                    Intrinsics.checkNotNullParameter(url, "url");
                    Intrinsics.checkNotNullParameter(objects, "objects");
                    // Playback finished: turn looping back on and move to the next page at once.
                    startAutoPlayBanner(true);
                }

                @Override
                public void onPlayError(@NonNull String url, Object... objects) {
                    Intrinsics.checkNotNullParameter(url, "url");
                    Intrinsics.checkNotNullParameter(objects, "objects");
                    // A failed video is handled like a finished one, so the carousel does not stay
                    // on it.
                    startAutoPlayBanner(true);
                }
            });
        } else {
            stopPlayVideo();
            if (isAutoLooper) {
                startAutoPlayBanner(false);
            }
        }
        if (pageListener != null) {
            pageListener.invoke(position, itemData);
        }
    }

    /**
     * Turns looping on and restarts the banner timer. With switchItem it first advances one page,
     * wrapping from the last adapter index to 0: with getItemCount() of 5, item 4 goes to 0 and
     * item 2 goes to 3.
     */
    private final void startAutoPlayBanner(boolean switchItem) {
        if (switchItem) {
            int current = banner.getCurrentItem();
            int totalItem = bannerAdapter.getItemCount() - 1;
            if (current == totalItem) {
                current = 0;
            } else {
                current++;
            }
            banner.setCurrentItem(current, true);
        }
        banner.isAutoLoop(true);
        banner.start();
    }

    /**
     * Clears both the loop flag and the running timer; public so callers can freeze the carousel.
     */
    public final void stopAutoPlayBanner() {
        banner.isAutoLoop(false);
        banner.stop();
    }

    /**
     * Stops the shared GSY player only while it is playing, guarding against a null playerManager,
     * then lets the adapter reset its own video views.
     */
    private final void stopPlayVideo() {
        if (GSYVideoManager.instance().isPlaying()) {
            IPlayerManager player = GSYVideoManager.instance().playerManager;
            if (player != null) player.stop();
        }
        bannerAdapter.stopVideo();
    }

    /**
     * Returns the listener cast to the exact Integer/Banner types; setBannerList reads it through
     * this getter.
     */
    public final Function2<Integer, Banner, Unit> getPageListener() {
        return (Function2<Integer, Banner, Unit>) pageListener;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onCreate(owner);
        banner.setAdapter(bannerAdapter);
        // Only page selection is handled; the scroll callbacks are left empty.
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPxels) {

            }

            @Override
            public void onPageSelected(int position) {
                onBannerSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onDestroy(owner);
        // Releases the banner and then calls GSYVideoManager.releaseAllVideos() on the shared video component; the facade is
        // not used after this.
        banner.destroy();
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onPause(owner);
        // Looping and video both stop while the screen is paused, so nothing keeps playing in the
        // background.
        stopAutoPlayBanner();
        stopPlayVideo();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onResume(owner);
        // Looping restarts first; onBannerSelected below stops it again if the current page is a
        // video.
        if (isAutoLooper) {
            startAutoPlayBanner(false);
        }
        // Maps the banner's current item to a data index; -1 means no valid page, and the
        // selection step is skipped.
        int position = bannerAdapter.getRealPosition(banner.getCurrentItem());
        if (position != -1) {
            onBannerSelected(position);
        }
    }

    /**
     * Affects only later selections and resumes; a loop that is already running is not stopped
     * here.
     */
    public final void setAutoLooper(boolean autoLooper) {
        isAutoLooper = autoLooper;
    }

    /**
     * An equal list, including null after null, is ignored, so a refresh with the same content
     * does not reset the carousel. For a new non-empty list the listener hears about item 0
     * directly. When item 0 is a video, onBannerSelected(0) also starts it and notifies the
     * listener a second time.
     */
    public final void setBannerList(List<Banner> data) {
        if (!Intrinsics.areEqual(data, currentBannerList)) {
            currentBannerList = data;
            banner.setDatas(data);
            if (data != null && !data.isEmpty()) {
                Function2<? super Integer, ? super Banner, Unit> listener = getPageListener();
                if (listener != null) {
                    listener.invoke(0, data.get(0));
                }
                BannerTypeEnum type = BannerTypeEnum.Companion.of(data.get(0).getForm());
                if (type == BannerTypeEnum.Video) {
                    onBannerSelected(0);
                }
            }
        }
    }

    public final void setPageListener(Function2<? super Integer, ? super Banner, Unit> listener) {
        this.pageListener = listener;
    }

    /**
     * Number of data items as the adapter reports them through getRealCount.
     */
    public final int totalCount() {
        return bannerAdapter.getRealCount();
    }

    /**
     * Static tap-handling helpers, reached through the Companion field.
     */
    public final static class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Dispatches on the banner's form mapped to BannerFromEnum. A form whose mapping entry is
         * 1 previews banner.getUrl(), but only if the tapped view is an ImageView. A null form or
         * any other entry takes the default branch, which reads linkData: an http-prefixed link
         * opens in the browser, otherwise a link containing goodsId= opens the goods detail, and
         * anything else does nothing.
         */
        public final void onBannerClicked(Banner banner, Context context, View view) {
            Intrinsics.checkNotNullParameter(banner, "banner");
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(view, "view");
            BannerFromEnum bfe = BannerFromEnum.Companion.of(banner.getForm());
            switch (bfe == null ? -1 : WhenMappings.$EnumSwitchMapping$0[bfe.ordinal()]) {
                case 1:
                    if (view instanceof ImageView) {
                        String url = banner.getUrl();
                        // A null URL becomes empty instead of being passed on as null.
                        if (url == null) {
                            url = "";
                        }
                        previewPhoto(context, url, (ImageView) view);
                        break;
                    }
                    break;
                default:
                    String dataUrl = banner.getLinkData();
                    String url = dataUrl != null ? dataUrl : "";
                    if (StringsKt.startsWith(url, "http", false) || StringsKt.startsWith(url,
                            "https", false)) {
                        String linkData = banner.getLinkData();
                        String link = linkData != null ? linkData : "";
                        PermissionSettingUtil.jumpToBrowserOpenUrl(context, link);
                    } else {
                        if (StringsKt.contains(url, "goodsId=", false)) {
                            // Example: for "page?goodsId=123&x=1" the substring from the key is
                            // "goodsId=123&x=1". Splitting on & keeps "goodsId=123", and the text
                            // after the 8-character key gives goodsId "123".
                            List<String> list = StringsKt.split(url.substring(url.indexOf("goodsId=")), new String[]{"&"}, false, 0);
                            String firstPart = list.get(0);
                            // Goods opened from a banner always use the Mall category type.
                            CategoryTypeEnum doFieldOfType = CategoryTypeEnum.Mall;
                            int startIndex = StringsKt.indexOf(firstPart, "goodsId=", 0, false);
                            String goodsId = firstPart.substring(startIndex + "goodsId=".length());
                            Intrinsics.checkNotNullExpressionValue(goodsId, "this as java.lang.String).substring(startIndex)");
                            GoodsDetailActivity.Companion.start(context, goodsId, doFieldOfType);
                        }
                    }
                    break;
            }
        }

        /**
         * Sets up the shared PhotoViewer singleton for one image, with a dot indicator and an
         * image loader, then starts it on the activity. Any context other than an
         * AppCompatActivity makes this a no-op.
         */
        public final void previewPhoto(Context context, String url, ImageView imageView) {
            if (context instanceof AppCompatActivity) {
                PhotoViewer.INSTANCE.setClickSingleImg(url, imageView);
                String str = "INDICATOR_TYPE_DOT";
                PhotoViewer.INSTANCE.setIndicatorType(str);
                PhotoViewer.INSTANCE.setShowImageViewInterface(new PhotoViewer.ShowImageViewInterface() {
                    @Override
                    public void show(ImageView iv, String url) {
                        Intrinsics.checkNotNullParameter(iv, "iv");
                        Intrinsics.checkNotNullParameter(url, "url");
                        // Only http-prefixed URLs, which include https, are loaded; others leave
                        // the view unchanged.
                        if (StringsKt.startsWith(url, "http", false)) {
                            ImageUtils.display(iv.getContext(), url, iv);
                        }
                    }
                });
                PhotoViewer.INSTANCE.start((AppCompatActivity) context);
            }
        }

        /**
         * Maps BannerFromEnum ordinals to the switch cases in onBannerClicked. Only index 0 is set
         * to 1; every other ordinal stays 0 and takes the default branch.
         */
        public static final class WhenMappings {
            public static final int[] $EnumSwitchMapping$0;

            static {
                int[] iArr = new int[BannerFromEnum.values().length];
                $EnumSwitchMapping$0 = iArr;
                BannerFromEnum bannerFromEnum = BannerFromEnum.ShortTextDetail;
                $EnumSwitchMapping$0[0] = 1;
            }
        }
    }

    /**
     * Shared instance through which callers reach onBannerClicked and previewPhoto.
     */
    public static final Companion Companion = new Companion(null);

}
