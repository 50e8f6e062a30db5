/*
 * Shows a looping banner whose items are pictures, videos or VR covers, choosing the cell kind
 * from each Banner's form. getItemViewType turns that form into a view type, onCreateHolder builds
 * a matching holder, and onBindView fills it and routes every click to LinkBannerFacade. Video
 * playback is driven from outside: playVideo records which position should play and with which URL
 * and callback, then rebinds all cells so the matching video cell starts; stopVideo clears that
 * record.
 */
package com.norronor.app.banner;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.norronor.amap.R;
import com.norronor.app.base.api.responses.Banner;
import com.norronor.app.base.api.responses.BannerTypeEnum;
import com.norronor.app.base.framework.common.EmptyControlVideo;
import com.norronor.app.base.util.ImageUtils;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

public final class LinkBannerAdapter extends BannerAdapter<Banner, RecyclerView.ViewHolder> {
    /**
     * Used to inflate the VR cell layout in onCreateHolder.
     */
    public final LayoutInflater layoutInflater;

    /**
     * Position whose video cell starts playing when bound; -1 matches no position, so nothing
     * plays.
     */
    public int playingVideoPosition = -1;
    public String playingCoverUrl;
    public String playingVideoUrl;

    /**
     * Playback listener handed to the playing video view; it is replaced by each playVideo call.
     */
    public GSYSampleCallBack videoCallBack;


    /**
     * The adapter starts with no data list.
     */
    public LinkBannerAdapter(Context context) {
        super(null);
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * The banner loops, so the adapter position is mapped to a real data index before its form is
     * read. BannerTypeEnum.of turns that form into an enum whose int value is the view type.
     */
    @Override
    public int getItemViewType(int position) {
        return BannerTypeEnum.Companion.of(getData(getRealPosition(position)).getForm()).getValue();
    }

    /**
     * Picture and Video each get one dedicated view type. Every other value falls through to the
     * VR branch.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHolder(
            ViewGroup parent,
            int viewType) {
        if (viewType == BannerTypeEnum.Picture.getValue()) {
            Context context = parent.getContext();
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new ImageViewHolder(imageView);
        } else if (viewType == BannerTypeEnum.Video.getValue()) {
            Context context = parent.getContext();
            EmptyControlVideo videoView = new EmptyControlVideo(context);
            videoView.setLayoutParams(
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
            return new VideoViewHolder(videoView);
        } else {
            // vr
            View vrBanner = layoutInflater.inflate(R.layout.common_banner_layout_vr, null);
            vrBanner.setLayoutParams(
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));

            return new VRViewHolder(
                    vrBanner.findViewById(R.id.ivVRCover),
                    vrBanner.findViewById(R.id.vViewVR),
                    vrBanner);
        }
    }

    @Override
    public void onBindView(
            RecyclerView.ViewHolder holder,
            Banner data,
            int position,
            int size) {

        // Holders are checked by class, not view type, so each branch matches the kind built in
        // onCreateHolder.
        if (holder instanceof ImageViewHolder) {
            ImageViewHolder imageHolder = (ImageViewHolder) holder;
            // With a URL, the image is loaded remotely, with resIcon (or 0 if null) and
            // photo_default passed alongside it.
            if (!TextUtils.isEmpty(data.getUrl())) {
                Integer resIcon = data.getResIcon();
                ImageUtils.display(
                        imageHolder.getImageView().getContext(),
                        data.getUrl(),
                        imageHolder.getImageView(),
                        resIcon != null ? resIcon : 0,
                        R.drawable.photo_default);
            } else {
                Integer resIcon = data.getResIcon();
                // A null or non-positive resIcon falls back to photo_default. For example, null
                // gives 0, so photo_default is used, while a resIcon of 5 is used as is.
                int resImageId = (resIcon != null ? resIcon : 0) > 0 ? data.getResIcon() : R.drawable.photo_default;
                imageHolder.getImageView().setImageResource(resImageId);
            }
            imageHolder.getImageView().setOnClickListener(view ->
                    LinkBannerFacade.Companion.onBannerClicked(data, imageHolder.getImageView().getContext(),
                            imageHolder.getImageView()));
        } else if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoHolder = (VideoViewHolder) holder;
            // The banner URL serves as the cover image shown on the video view before playback.
            if (!TextUtils.isEmpty(data.getUrl())) {
                ImageView imageView = new ImageView(videoHolder.getVideoView().getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageUtils.display(
                        videoHolder.getVideoView().getContext(),
                        data.getUrl(),
                        imageView);
                videoHolder.getVideoView().setThumbImageView(imageView);
            }
            videoHolder.getVideoView().setOnClickListener(view ->
                    LinkBannerFacade.Companion.onBannerClicked(data, videoHolder.getVideoView().getContext(),
                            videoHolder.getVideoView()));

            // Only the cell bound at the position recorded by playVideo starts playing. Other
            // video cells show just their cover.
            if (position == playingVideoPosition) {
                videoHolder.getVideoView().setUrl(playingVideoUrl, true);
                videoHolder.getVideoView().setVideoAllCallBack(videoCallBack);
                // A lone banner item has nothing to scroll to after the video ends, so it loops.
                // With two or more items, it plays once.
                videoHolder.getVideoView().setLooping(getRealCount() == 1);
                videoHolder.getVideoView().startPlayLogic();
            }
        } else if (holder instanceof VRViewHolder) {
            VRViewHolder vrHolder = (VRViewHolder) holder;
            ImageUtils.display(vrHolder.getIvVRCover().getContext(), data.getUrl(), vrHolder.getIvVRCover());
            vrHolder.getViewVR().setOnClickListener(view ->
                    LinkBannerFacade.Companion.onBannerClicked(data, vrHolder.getIvVRCover().getContext(),
                            vrHolder.getViewVR()));
        }
    }

    /**
     * Holder for a picture cell whose whole item view is the ImageView.
     */
    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }

        public final ImageView getImageView() {
            return imageView;
        }

        public final void setImageView(ImageView imageView) {
            this.imageView = imageView;
        }
    }

    /**
     * Holder for a VR cell; the item view is the inflated layout, and the cover and click target
     * are its children.
     */
    public static final class VRViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivVRCover;
        public View viewVR;

        public VRViewHolder(
                ImageView ivVRCover,
                View viewVR,
                View vrBanner) {
            super(vrBanner);
            this.ivVRCover = ivVRCover;
            this.viewVR = viewVR;
        }

        public final ImageView getIvVRCover() {
            return ivVRCover;
        }

        public final View getViewVR() {
            return viewVR;
        }

        public final void setIvVRCover(ImageView ivVRCover) {
            this.ivVRCover = ivVRCover;
        }

        public final void setViewVR(View viewVR) {
            this.viewVR = viewVR;
        }
    }

    /**
     * Holder for a video cell whose item view is the player itself.
     */
    public static final class VideoViewHolder extends RecyclerView.ViewHolder {
        public EmptyControlVideo videoView;

        public VideoViewHolder(
                EmptyControlVideo videoView) {
            super(videoView);
            this.videoView = videoView;
        }

        public final EmptyControlVideo getVideoView() {
            return videoView;
        }

        public final void setVideoView(EmptyControlVideo videoView) {
            this.videoView = videoView;
        }
    }

    /**
     * Stores the playback target, then rebinds every cell so that onBindView starts the video at
     * playingVideoPosition. The fields must be set before notifyDataSetChanged, or the rebind
     * would see the old target.
     */
    public final void playVideo(
            int playingVideoPosition,
            String playingCoverUrl,
            String playingVideoUrl,
            GSYSampleCallBack videoCallback) {
        this.playingVideoPosition = playingVideoPosition;
        this.playingCoverUrl = playingCoverUrl;
        this.playingVideoUrl = playingVideoUrl;
        videoCallBack = videoCallback;
        notifyDataSetChanged();
    }

    /**
     * Resets the playback record without rebinding, so the change only affects cells bound
     * afterwards.
     */
    public final void stopVideo() {
        playingVideoPosition = -1;
        playingCoverUrl = null;
        playingVideoUrl = null;
        videoCallBack = null;
    }
}
