/*
 * Turns banner records into carousel pages of three kinds: plain images, video players and VR
 * covers. getItemViewType maps each record's form code through BannerTypeEnum to a view type,
 * onCreateHolder builds the matching holder, and onBindView fills it and routes clicks to
 * BannerFacade's shared click handler. The adapter keeps a single playback record: playVideo
 * stores the playing position, URLs and callback and rebinds every page, onBindView starts
 * playback only on that position, and stopVideo clears the record.
 */
package com.norronor.app.base.banner;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norronor.app.base.R;
import com.norronor.app.base.api.responses.Banner;
import com.norronor.app.base.api.responses.BannerTypeEnum;
import com.norronor.app.base.framework.common.EmptyControlVideo;
import com.norronor.app.base.util.ImageUtils;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 轮播图适配器
 */
@SuppressWarnings("unused")
public final class BannerAdapter extends com.youth.banner.adapter.BannerAdapter<Banner, RecyclerView.ViewHolder> {
  public final LayoutInflater layoutInflater;
  /**
   * Position whose video should play, compared with the position passed to onBindView; -1 means no
   * page plays.
   */
  public int playingVideoPosition = -1;
  /**
   * Cover address recorded by playVideo and cleared by stopVideo.
   */
  public String playingCoverUrl;
  /**
   * Stream address handed to the player when the playing position is bound.
   */
  public String playingVideoUrl;
  /**
   * Callback attached to the player started in onBindView; BannerFacade uses it to resume the
   * carousel.
   */
  public GSYSampleCallBack videoCallBack;

  /**
   * 创建一个新的实例
   * <p>
   * Create a new instance.
   * </p>
   *
   * @param context 上下文
   */
  public BannerAdapter(@NotNull Context context) {
    // No initial data list is passed; records arrive later through the banner's setDatas.
    super(null);
    Intrinsics.checkNotNullParameter(context, "context");
    LayoutInflater inflater = LayoutInflater.from(context);
    Intrinsics.checkNotNullExpressionValue(inflater, "from(context)");
    layoutInflater = inflater;
  }

  @Override
  public int getItemViewType(int position) {
    // The carousel position is converted to a real data index before the record is read; e.g. a
    // form of "v" gives Video's value 1, while an unknown form gives Picture's 0.
    return BannerTypeEnum.Companion.of(getData(getRealPosition(position)).getForm()).getValue();
  }

  @Override
  public void onBindView(@NotNull RecyclerView.ViewHolder holder, @NotNull Banner data, int position, int size) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    Intrinsics.checkNotNullParameter(data, "data");
    if (holder instanceof ImageViewHolder) {
      // With a URL the image is loaded remotely, using the record's icon resource as the error
      // image (0 when absent) and the default photo as placeholder.
      if (!TextUtils.isEmpty(data.getUrl())) {
        final ImageViewHolder holder1 = (ImageViewHolder) holder;
        Context context = holder1.getImageView().getContext();
        String url = data.getUrl();
        ImageView imageView = holder1.getImageView();
        int resErrorImage = data.getResIcon() == null ? 0 : data.getResIcon();

        int placeholderId = R.drawable.photo_default;
        ImageUtils.display(context, url, imageView, resErrorImage, placeholderId);
      } else {
        // Without a URL the record's icon resource is shown directly when it is positive,
        // otherwise the default photo.
        int iconRes = data.getResIcon() == null ? 0 : data.getResIcon();
        ImageView imageView = ((ImageViewHolder) holder).getImageView();
        if (iconRes > 0) {
          imageView.setImageResource(data.getResIcon());
        } else {
          imageView.setImageResource(R.drawable.photo_default);
        }
      }
      ((ImageViewHolder) holder).getImageView().setOnClickListener(v -> {
        // Clicks hand the record and the clicked image view to the facade's shared handler, which
        // opens a preview only for some forms.
        BannerFacade.Companion companion = BannerFacade.INSTANCE;
        Context context = ((ImageViewHolder) holder).getImageView().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "holder.imageView.context");
        companion.onBannerClicked(data, context, ((ImageViewHolder) holder).getImageView());
      });
    } else if (holder instanceof VideoViewHolder) {
      // On a video page the record's url is only the thumbnail; the stream address comes from
      // playingVideoUrl.
      if (!TextUtils.isEmpty(data.getUrl())) {
        final VideoViewHolder holder1 = (VideoViewHolder) holder;
        ImageView view = new ImageView(holder1.getVideoView().getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageUtils.display(holder1.getVideoView().getContext(), data.getUrl(), view);
        holder1.getVideoView().setThumbImageView(view);
      }
      final VideoViewHolder holder1 = (VideoViewHolder) holder;
      holder1.getVideoView().setOnClickListener(v -> {
        BannerFacade.Companion companion = BannerFacade.INSTANCE;
        Context context = ((VideoViewHolder) holder).getVideoView().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "holder.videoView.context");
        companion.onBannerClicked(data, context, ((VideoViewHolder) holder).getVideoView());
      });
      // Playback starts only on the position recorded by playVideo; other video pages just show
      // their thumbnail.
      if (position == playingVideoPosition) {
        holder1.getVideoView().setUrl(playingVideoUrl, true);
        holder1.getVideoView().setVideoAllCallBack(videoCallBack);
        // With a single real page the clip loops; with more, reaching the end goes to
        // videoCallBack, which BannerFacade uses to step to the next page.
        holder1.getVideoView().setLooping(getRealCount() == 1 ? true : false);
        holder1.getVideoView().startPlayLogic();
      }
    } else if (holder instanceof VRViewHolder) {
      // The VR page shows the record's url as a cover image, while clicks are taken on the overlay
      // view rather than the cover.
      final VRViewHolder holder1 = (VRViewHolder) holder;
      ImageUtils.display(holder1.getIvVRCover().getContext(), data.getUrl(), holder1.getIvVRCover());
      holder1.getViewVR().setOnClickListener(v -> {
        BannerFacade.Companion companion = BannerFacade.INSTANCE;
        Context context = ((VRViewHolder) holder).getIvVRCover().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "holder.ivVRCover.context");
        companion.onBannerClicked(data, context, ((VRViewHolder) holder).getViewVR());
      });
    }
  }

  @NotNull
  @Override
  public RecyclerView.ViewHolder onCreateHolder(@NotNull ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    RecyclerView.ViewHolder holder;
    // View types are BannerTypeEnum values: 0 builds an image page, 1 a video page, and any other
    // value a VR page.
    if (viewType == BannerTypeEnum.Picture.getValue()) {
      Context context = parent.getContext();
      ImageView view = new ImageView(context);
      // -1 is MATCH_PARENT, so each page fills the carousel in both directions.
      view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
      view.setScaleType(ImageView.ScaleType.CENTER_CROP);
      holder = new ImageViewHolder(view);
    } else if (viewType == BannerTypeEnum.Video.getValue()) {
      Context context = parent.getContext();
      EmptyControlVideo video = new EmptyControlVideo(context);
      video.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
      holder = new VideoViewHolder(video);
    } else {
      // Inflated without a parent, so match-parent params are set afterwards; the cover and
      // overlay are found by id and kept in the holder.
      View vrBanner = layoutInflater.inflate(R.layout.common_banner_layout_vr, null);
      vrBanner.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
      View coverView = vrBanner.findViewById(R.id.ivVRCover);
      Intrinsics.checkNotNullExpressionValue(coverView, "vrBanner.findViewById(R.id.ivVRCover)");
      ImageView ivVRCover = (ImageView) coverView;
      View viewVR = vrBanner.findViewById(R.id.vViewVR);
      Intrinsics.checkNotNullExpressionValue(viewVR, "vrBanner.findViewById(R.id.vViewVR)");
      Intrinsics.checkNotNullExpressionValue(vrBanner, "vrBanner");
      holder = new VRViewHolder(ivVRCover, viewVR, vrBanner);
    }
    return holder;
  }

  /**
   * Records which page should play, with which URLs and callback, then rebinds all pages so that
   * the bound video page starts playback.
   */
  public final void playVideo(int playingVideoPosition, @Nullable String playingCoverUrl, @Nullable String playingVideoUrl, @NotNull GSYSampleCallBack videoCallBack) {
    Intrinsics.checkNotNullParameter(videoCallBack, "videoCallBack");
    this.playingVideoPosition = playingVideoPosition;
    this.playingCoverUrl = playingCoverUrl;
    this.playingVideoUrl = playingVideoUrl;
    this.videoCallBack = videoCallBack;
    notifyDataSetChanged();
  }

  /**
   * Clears the playback record without rebinding; BannerFacade.stopPlayVideo stops the running
   * shared player before calling this.
   */
  public final void stopVideo() {
    playingVideoPosition = -1;
    playingCoverUrl = null;
    playingVideoUrl = null;
    videoCallBack = null;
  }

  /**
   * 图片视图持有者
   */
  public static final class ImageViewHolder extends RecyclerView.ViewHolder {
    /**
     * Replaceable through setImageView; binding always reads the current value.
     */
    @NotNull
    public ImageView imageView;

    public ImageViewHolder(@NotNull ImageView imageView) {
      super(imageView);
      Intrinsics.checkNotNullParameter(imageView, "imageView");
      this.imageView = imageView;
    }

    @NotNull
    public final ImageView getImageView() {
      return imageView;
    }

    public final void setImageView(@NotNull ImageView imageView) {
      Intrinsics.checkNotNullParameter(imageView, "<set-?>");
      this.imageView = imageView;
    }
  }

  /**
   * 视频视图持有者
   */
  public static final class VideoViewHolder extends RecyclerView.ViewHolder {
    /**
     * Player view that is also the holder's root item view.
     */
    @NotNull
    public EmptyControlVideo videoView;

    public VideoViewHolder(@NotNull EmptyControlVideo videoView) {
      super(videoView);
      Intrinsics.checkNotNullParameter(videoView, "videoView");
      this.videoView = videoView;
    }

    @NotNull
    public final EmptyControlVideo getVideoView() {
      return videoView;
    }

    public final void setVideoView(@NotNull EmptyControlVideo videoView) {
      Intrinsics.checkNotNullParameter(videoView, "<set-?>");
      this.videoView = videoView;
    }
  }

  /**
   * VR持有者
   */
  public static final class VRViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public ImageView ivVRCover;
    @NotNull
    public View viewVR;

    /**
     * vrBanner becomes the root item view; the cover and overlay are its children, kept for
     * binding.
     */
    public VRViewHolder(ImageView ivVRCover, View viewVR, View vrBanner) {
      super(vrBanner);
      Intrinsics.checkNotNullParameter(ivVRCover, "ivVRCover");
      Intrinsics.checkNotNullParameter(viewVR, "viewVR");
      Intrinsics.checkNotNullParameter(vrBanner, "vrBanner");
      this.ivVRCover = ivVRCover;
      this.viewVR = viewVR;
    }

    @NotNull
    public final ImageView getIvVRCover() {
      return ivVRCover;
    }

    @NotNull
    public final View getViewVR() {
      return viewVR;
    }

    public final void setIvVRCover(@NotNull ImageView ivVRCover) {
      Intrinsics.checkNotNullParameter(ivVRCover, "<set-?>");
      this.ivVRCover = ivVRCover;
    }

    public final void setViewVR(@NotNull View viewVR) {
      Intrinsics.checkNotNullParameter(viewVR, "<set-?>");
      this.viewVR = viewVR;
    }
  }
}
