/*
 * Ties a BaseBanner carousel, its BannerAdapter and a lifecycle owner together so that video pages
 * halt the carousel while they play. As a lifecycle observer, onCreate attaches the adapter and a
 * page listener, onResume restarts looping and reselects the current page, onPause stops looping
 * and video, and onDestroy releases the banner and the shared video manager. Each selected page
 * passes through onBannerSelected, which either hands the page to the adapter for playback or
 * stops video, then reports the page to pageListener. Click handling and photo preview sit in the
 * static Companion that the adapter also calls.
 */
package com.norronor.app.base.banner;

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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 轮播图一站式服务
 */
public final class BannerFacade implements DefaultLifecycleObserver {
  @NotNull
  public final BaseBanner banner;
  @NotNull
  public final BannerAdapter bannerAdapter;
  /**
   * Last list given to setBannerList, used to skip resetting the carousel with equal data.
   */
  @Nullable
  public List<Banner> currentBannerList;
  /**
   * Told the real index and record whenever a page is selected or a new list is set.
   */
  @Nullable
  public Function2<? super Integer, ? super Banner, Unit> pageListener;
  /**
   * Whether non-video pages auto-loop; true by default, while BaseBanner itself starts with
   * looping off.
   */
  public boolean isAutoLooper = true;

  public BannerFacade(@NotNull BaseBanner banner, @NotNull BannerAdapter bannerAdapter) {
    Intrinsics.checkNotNullParameter(banner, "banner");
    Intrinsics.checkNotNullParameter(bannerAdapter, "bannerAdapter");
    this.banner = banner;
    this.bannerAdapter = bannerAdapter;
  }

  /**
   * 停止自动循环轮播图
   */
  public final void stopAutoPlayBanner() {
    // Clears the library's auto-loop flag and halts its timer, so no page turn happens while a
    // video plays or the owner is paused.
    banner.isAutoLoop(false);
    banner.stop();
  }

  /**
   * 开始自动循环轮播图
   */
  private final void startAutoPlayBanner(boolean next) {
    // When next is true the carousel first moves one item forward, wrapping from the last adapter
    // item to 0; e.g. with 4 items at item 3 it goes to 0.
    if (next) {
      int j = banner.getCurrentItem();
      int i = j == bannerAdapter.getItemCount() - 1 ? 0 : j + 1;
      banner.setCurrentItem(i, true);
    }
    banner.isAutoLoop(true);
    banner.start();
  }

  /**
   * 停止播放视频
   */
  private final void stopPlayVideo() {
    // The shared player is stopped only while something plays, but the adapter's playback record
    // is cleared in every case.
    if (GSYVideoManager.instance().isPlaying()) {
      IPlayerManager player = GSYVideoManager.instance().playerManager;
      if (player != null) {
        player.stop();
      }
    }
    bannerAdapter.stopVideo();
  }

  /**
   * 轮播改变时处理
   *
   * @param index 索引
   */
  private final void onBannerSelected(int index) {
    // A video page halts auto-looping and asks the adapter to play linkData as the stream with url
    // as the cover.
    Banner data = bannerAdapter.getData(index);
    if (BannerTypeEnum.Companion.of(data.getForm()) == BannerTypeEnum.Video) {
      stopAutoPlayBanner();
      // Completion and failure both resume looping and step to the next page, so a broken video
      // does not stall the carousel.
      bannerAdapter.playVideo(index, data.getUrl(), data.getLinkData(), new GSYSampleCallBack() {
        @Override
        public void onAutoComplete(@NotNull String url, @NotNull Object... objects) {
          Intrinsics.checkNotNullParameter(url, "url");
          Intrinsics.checkNotNullParameter(objects, "objects");
          startAutoPlayBanner(true);
        }

        @Override
        public void onPlayError(@NotNull String url, @NotNull Object... objects) {
          Intrinsics.checkNotNullParameter(url, "url");
          Intrinsics.checkNotNullParameter(objects, "objects");
          startAutoPlayBanner(true);
        }
      });
    } else {
      // On a non-video page, any running video is stopped and looping, when enabled, is
      // restarted without advancing.
      stopPlayVideo();
      if (isAutoLooper) {
        startAutoPlayBanner(false);
      }
    }
    // Runs after the playback decision for every selected page.
    if (pageListener != null) {
      pageListener.invoke(index, data);
    }
  }

  /**
   * 总数
   *
   * @return 总数
   */
  public final int totalCount() {
    return bannerAdapter.getRealCount();
  }

  /**
   * 设置轮播图数据
   *
   * @param bannerList 轮播图集合
   */
  public final void setBannerList(@Nullable List<Banner> bannerList) {
    // Compared with equals, so a new list holding equal records leaves the carousel untouched;
    // null matches null.
    if (!Intrinsics.areEqual(bannerList, currentBannerList)) {
      currentBannerList = bannerList;
      banner.setDatas(bannerList);
      // Page 0 is reported directly; when it is a video, onBannerSelected(0) also starts playback
      // and reports page 0 to pageListener a second time.
      if (bannerList != null && !bannerList.isEmpty()) {
        if (pageListener != null) {
          pageListener.invoke(0, bannerList.get(0));
        }
        if (BannerTypeEnum.Companion.of(bannerList.get(0).getForm()) == BannerTypeEnum.Video) {
          onBannerSelected(0);
        }
      }
    }
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public final Function2<Integer, Banner, Unit> getPageListener() {
    // The cast only narrows the wildcard type for callers and is not checked at runtime.
    return (Function2<Integer, Banner, Unit>) pageListener;
  }

  public final void setPageListener(@Nullable Function2<? super Integer, ? super Banner, Unit> pageListener) {
    this.pageListener = pageListener;
  }

  public final void setAutoLooper(boolean autoLooper) {
    isAutoLooper = autoLooper;
  }

  @Override
  public void onCreate(@NotNull LifecycleOwner owner) {
    Intrinsics.checkNotNullParameter(owner, "owner");
    DefaultLifecycleObserver.super.onCreate(owner);
    // The carousel has no adapter and no page listener until the owner reaches the created state.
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
  public void onStart(@NonNull LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onStart(owner);
  }

  @Override
  public void onResume(@NotNull LifecycleOwner owner) {
    Intrinsics.checkNotNullParameter(owner, "owner");
    DefaultLifecycleObserver.super.onResume(owner);
    // Looping resumes first, then the current page is reselected, so a video page halts looping
    // again and restarts playback.
    if (isAutoLooper) {
      startAutoPlayBanner(false);
    }
    final int realPosition = bannerAdapter.getRealPosition(banner.getCurrentItem());
    // A result of -1 from getRealPosition is skipped, as it does not index the data.
    if (realPosition != -1) {
      onBannerSelected(realPosition);
    }
  }

  @Override
  public void onPause(@NotNull LifecycleOwner owner) {
    Intrinsics.checkNotNullParameter(owner, "owner");
    DefaultLifecycleObserver.super.onPause(owner);
    // Both looping and playback stop here; onResume restores them.
    stopAutoPlayBanner();
    stopPlayVideo();
  }

  @Override
  public void onStop(@NonNull LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onStop(owner);
  }

  @Override
  public void onDestroy(@NotNull LifecycleOwner owner) {
    Intrinsics.checkNotNullParameter(owner, "owner");
    DefaultLifecycleObserver.super.onDestroy(owner);
    // The banner is released here, and the shared video manager is released through GSYVideoManager.releaseAllVideos().
    banner.destroy();
    GSYVideoManager.releaseAllVideos();
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * 轮播图点击
     *
     * @param banner  轮播
     * @param context 上下文
     */
    public final void onBannerClicked(@NotNull Banner banner, @NotNull Context context, @NotNull View view) {
      Intrinsics.checkNotNullParameter(banner, "banner");
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(view, "view");
      // Only a ShortTextDetail form clicked on an ImageView opens a preview, with a null url
      // passed as an empty string; any other click does nothing.
      BannerFromEnum bfe = BannerFromEnum.Companion.of(banner.getForm());
      if (bfe == BannerFromEnum.ShortTextDetail && view instanceof ImageView) {
        String url = banner.getUrl();
        previewPhoto(context, url == null ? "" : url, (ImageView) view);
      }
    }

    public final void previewPhoto(@NotNull Context context, @NotNull String url, @NotNull ImageView imageView) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(url, "url");
      Intrinsics.checkNotNullParameter(imageView, "imageView");
      // The viewer is started from an AppCompatActivity; with any other context nothing happens.
      if (context instanceof AppCompatActivity) {
        PhotoViewer viewer = PhotoViewer.INSTANCE;
        viewer.setClickSingleImg(url, imageView);
        PhotoViewer.INSTANCE.setIndicatorType("INDICATOR_TYPE_DOT");
        viewer.setShowImageViewInterface(new PhotoViewer.ShowImageViewInterface() {
          @Override
          public void show(@NotNull ImageView iv, @NotNull String url) {
            Intrinsics.checkNotNullParameter(iv, "iv");
            Intrinsics.checkNotNullParameter(url, "url");
            // Only urls beginning with lowercase http are loaded into the viewer's image; anything
            // else, such as the empty string from a null url, leaves it blank.
            if (StringsKt.startsWith(url, "http", false)) {
              ImageUtils.display(iv.getContext(), url, iv);
            }
          }
        });
        viewer.start((AppCompatActivity) context);
      }
    }
  }

  static {
    // Static handle through which BannerAdapter reaches the click handler without holding a
    // facade.
    INSTANCE = new Companion(null);
  }

  @NotNull
  public static final Companion INSTANCE;
}
