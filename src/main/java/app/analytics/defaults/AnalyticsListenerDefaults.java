/*
 * Supplies an empty body for each AnalyticsListener callback as a public static method, so an
 * implementation can hand off any callback it does not handle. Each method takes the listener as
 * its first argument, in place of the receiver a default method would have, followed by the
 * callback's own parameters in the same order. No method reads its arguments, keeps state, returns
 * a value or throws, so calls can come in any order and any number of times. Most deprecated
 * overloads are grouped at the end, but the raw-List onCues sits next to its CueGroup form.
 */
package app.analytics.defaults;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Player.Commands;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime;
import androidx.media3.exoplayer.analytics.AnalyticsListener.Events;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

import java.io.IOException;
import java.util.List;

// Java static method to be used as default methods in an interface
public final class AnalyticsListenerDefaults {
    /**
     * The listener parameter stands in for the receiver of AnalyticsListener.onVolumeChanged. It
     * is never dereferenced, so passing null does not throw here, and any float volume, even NaN,
     * is ignored.
     */
    @UnstableApi
    public static void onVolumeChanged(AnalyticsListener listener, EventTime eventTime, float volume) {
    }

    @UnstableApi
    public static void onMaxSeekToPreviousPositionChanged(AnalyticsListener listener, EventTime eventTime,
            long maxSeekToPreviousPositionMs) {
    }

    /**
     * The codec exception is taken only to match the callback shape. It is neither rethrown nor
     * logged, so an error that reaches this default has no further effect.
     */
    @UnstableApi
    public static void onVideoCodecError(AnalyticsListener listener, EventTime eventTime, Exception videoCodecError) {
    }

    @UnstableApi
    public static void onVideoSizeChanged(AnalyticsListener listener, EventTime eventTime, VideoSize videoSize) {
    }

    @UnstableApi
    public static void onSurfaceSizeChanged(AnalyticsListener listener, EventTime eventTime, int width, int height) {
    }

    @UnstableApi
    public static void onSkipSilenceEnabledChanged(AnalyticsListener listener, EventTime eventTime,
            boolean skipSilenceEnabled) {
    }

    @UnstableApi
    public static void onAudioSessionIdChanged(AnalyticsListener listener, EventTime eventTime, int audioSessionId) {
    }

    @UnstableApi
    public static void onAudioAttributesChanged(AnalyticsListener listener, EventTime eventTime,
            AudioAttributes audioAttributes) {
    }

    /**
     * Of the three underrun values, the first is an int and the other two are longs named in
     * milliseconds; none is converted or checked.
     */
    @UnstableApi
    public static void onAudioUnderrun(AnalyticsListener listener, EventTime eventTime, int bufferSize,
            long bufferSizeMs, long elapsedSinceLastFeedMs) {
    }

    @UnstableApi
    public static void onAudioSinkError(AnalyticsListener listener, EventTime eventTime, Exception audioSinkError) {
    }

    @UnstableApi
    public static void onAudioCodecError(AnalyticsListener listener, EventTime eventTime, Exception audioCodecError) {
    }

    /**
     * The bandwidth figures are dropped without any arithmetic, so a zero load time cannot cause a
     * division problem in this default.
     */
    @UnstableApi
    public static void onBandwidthEstimate(AnalyticsListener listener, EventTime eventTime, int totalLoadTimeMs,
            long totalBytesLoaded, long bitrateEstimate) {
    }

    @UnstableApi
    public static void onMetadata(AnalyticsListener listener, EventTime eventTime, Metadata metadata) {
    }

    /**
     * This overload takes a CueGroup and the deprecated one below takes a raw List. Neither type
     * is a subtype of the other, so a call with a bare null literal as the third argument is
     * ambiguous and needs a cast to choose one.
     */
    @UnstableApi
    public static void onCues(AnalyticsListener listener, EventTime eventTime, CueGroup cueGroup) {
    }

    /**
     * Because the List parameter is raw, any List can be passed without generic checks. The
     * deprecated marker makes each call to it draw a compiler warning.
     */
    @Deprecated
    @UnstableApi
    public static void onCues(AnalyticsListener listener, EventTime eventTime, List cues) {
    }

    @UnstableApi
    public static void onDroppedVideoFrames(AnalyticsListener listener, EventTime eventTime, int droppedFrames,
            long elapsedMs) {
    }

    @UnstableApi
    public static void onVideoFrameProcessingOffset(AnalyticsListener listener, EventTime eventTime,
            long totalProcessingOffsetUs, int frameCount) {
    }

    /**
     * The int state is taken as is, with no range check. The deprecated two-argument overload near
     * the end differs only in lacking this value.
     */
    @UnstableApi
    public static void onDrmSessionAcquired(AnalyticsListener listener, EventTime eventTime, int state) {
    }

    @UnstableApi
    public static void onDownstreamFormatChanged(AnalyticsListener listener, EventTime eventTime,
            MediaLoadData mediaLoadData) {
    }

    /**
     * The output is typed Object, so any rendering target can be passed; nothing is cast or
     * inspected.
     */
    @UnstableApi
    public static void onRenderedFirstFrame(AnalyticsListener listener, EventTime eventTime, Object output,
            long renderTimeMs) {
    }

    /**
     * This is the five-argument form. A deprecated four-argument overload without the duration
     * appears near the end, and Java chooses between them by argument count.
     */
    @UnstableApi
    public static void onAudioDecoderInitialized(AnalyticsListener listener, EventTime eventTime, String decoderName,
            long initializedTimestampMs, long initializationDurationMs) {
    }

    @UnstableApi
    public static void onVideoDecoderInitialized(AnalyticsListener listener, EventTime eventTime, String decoderName,
            long initializedTimestampMs, long initializationDurationMs) {
    }

    @UnstableApi
    public static void onDeviceVolumeChanged(AnalyticsListener listener, EventTime eventTime, int volume,
            boolean muted) {
    }

    /**
     * Unlike the other methods here, this takes the Player and an Events set instead of an
     * EventTime, matching the batched callback's signature; both are ignored.
     */
    @UnstableApi
    public static void onEvents(AnalyticsListener listener, Player player, Events events) {
    }

    @UnstableApi
    public static void onLoadCanceled(AnalyticsListener listener, EventTime eventTime, LoadEventInfo loadEventInfo,
            MediaLoadData mediaLoadData) {
    }

    @UnstableApi
    public static void onLoadCompleted(AnalyticsListener listener, EventTime eventTime, LoadEventInfo loadEventInfo,
            MediaLoadData mediaLoadData) {
    }

    /**
     * The IOException is a parameter, not a thrown exception, so callers need no try or throws
     * clause. The wasCanceled flag is ignored as well.
     */
    @UnstableApi
    public static void onLoadError(AnalyticsListener listener, EventTime eventTime, LoadEventInfo loadEventInfo,
            MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
    }

    @UnstableApi
    public static void onLoadStarted(AnalyticsListener listener, EventTime eventTime, LoadEventInfo loadEventInfo,
            MediaLoadData mediaLoadData) {
    }

    @UnstableApi
    public static void onUpstreamDiscarded(AnalyticsListener listener, EventTime eventTime,
            MediaLoadData mediaLoadData) {
    }

    @UnstableApi
    public static void onDrmSessionManagerError(AnalyticsListener listener, EventTime eventTime, Exception error) {
    }

    /**
     * The DRM key and session callbacks that follow carry only the event time, so each of their
     * defaults takes just the listener and the EventTime.
     */
    @UnstableApi
    public static void onDrmKeysLoaded(AnalyticsListener listener, EventTime eventTime) {
    }

    @UnstableApi
    public static void onDrmKeysRestored(AnalyticsListener listener, EventTime eventTime) {
    }

    @UnstableApi
    public static void onDrmKeysRemoved(AnalyticsListener listener, EventTime eventTime) {
    }

    @UnstableApi
    public static void onDrmSessionReleased(AnalyticsListener listener, EventTime eventTime) {
    }

    @UnstableApi
    public static void onTracksChanged(AnalyticsListener listener, EventTime eventTime, Tracks tracks) {
    }

    @UnstableApi
    public static void onPlayerReleased(AnalyticsListener listener, EventTime eventTime) {
    }

    @UnstableApi
    public static void onAvailableCommandsChanged(AnalyticsListener listener, EventTime eventTime,
            Commands availableCommands) {
    }

    /**
     * The DecoderCounters are never read or written, so the counters keep whatever values the
     * caller set.
     */
    @UnstableApi
    public static void onAudioEnabled(AnalyticsListener listener, EventTime eventTime, DecoderCounters decoderCounters) {
    }

    @UnstableApi
    public static void onAudioDisabled(AnalyticsListener listener, EventTime eventTime, DecoderCounters decoderCounters) {
    }

    /**
     * This is the current form with a DecoderReuseEvaluation; the deprecated overload that takes
     * only a Format is kept near the end.
     */
    @UnstableApi
    public static void onAudioInputFormatChanged(AnalyticsListener listener, EventTime eventTime, Format format,
            DecoderReuseEvaluation decoderReuseEvaluation) {
    }

    @UnstableApi
    public static void onAudioPositionAdvancing(AnalyticsListener listener, EventTime eventTime, long playoutStartTimeMs) {
    }

    /**
     * The config type is nested in AudioSink and is named through its outer class, which is why
     * AudioSink itself is imported.
     */
    @UnstableApi
    public static void onAudioTrackInitialized(AnalyticsListener listener, EventTime eventTime,
            AudioSink.AudioTrackConfig audioTrackConfig) {
    }

    @UnstableApi
    public static void onAudioTrackReleased(AnalyticsListener listener, EventTime eventTime,
            AudioSink.AudioTrackConfig audioTrackConfig) {
    }

    @UnstableApi
    public static void onVideoEnabled(AnalyticsListener listener, EventTime eventTime, DecoderCounters decoderCounters) {
    }

    @UnstableApi
    public static void onVideoDisabled(AnalyticsListener listener, EventTime eventTime, DecoderCounters decoderCounters) {
    }

    @UnstableApi
    public static void onVideoInputFormatChanged(AnalyticsListener listener, EventTime eventTime, Format format,
            DecoderReuseEvaluation decoderReuseEvaluation) {
    }

    @UnstableApi
    public static void onPlaybackParametersChanged(AnalyticsListener listener, EventTime eventTime,
            PlaybackParameters playbackParameters) {
    }

    /**
     * Nothing dereferences the MediaItem, so a null item is harmless here, and the int reason is
     * passed through unused.
     */
    @UnstableApi
    public static void onMediaItemTransition(AnalyticsListener listener, EventTime eventTime, MediaItem mediaItem,
            int reason) {
    }

    @UnstableApi
    public static void onTrackSelectionParametersChanged(AnalyticsListener listener, EventTime eventTime,
            TrackSelectionParameters trackSelectionParameters) {
    }

    @UnstableApi
    public static void onMediaMetadataChanged(AnalyticsListener listener, EventTime eventTime,
            MediaMetadata mediaMetadata) {
    }

    @UnstableApi
    public static void onPlaylistMetadataChanged(AnalyticsListener listener, EventTime eventTime,
            MediaMetadata playlistMetadata) {
    }

    /**
     * The PlaybackException is ignored here, as it is in onPlayerErrorChanged just below, so a
     * null error has no effect in either method.
     */
    @UnstableApi
    public static void onPlayerError(AnalyticsListener listener, EventTime eventTime, PlaybackException error) {
    }

    @UnstableApi
    public static void onPlayerErrorChanged(AnalyticsListener listener, EventTime eventTime,
            PlaybackException error) {
    }

    @UnstableApi
    public static void onTimelineChanged(AnalyticsListener listener, EventTime eventTime, int reason) {
    }

    /**
     * Only this method declares its listener and event time final, which changes nothing because
     * the body is empty. The deprecated three-argument form near the end lacks the two
     * PositionInfo values.
     */
    @UnstableApi
    public static void onPositionDiscontinuity(final AnalyticsListener listener, final EventTime eventTime,
            Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
    }

    @UnstableApi
    public static void onSeekBackIncrementChanged(AnalyticsListener listener, EventTime eventTime,
            long seekBackIncrementMs) {
    }

    @UnstableApi
    public static void onSeekForwardIncrementChanged(AnalyticsListener listener, EventTime eventTime,
            long seekForwardIncrementMs) {
    }

    @UnstableApi
    public static void onDeviceInfoChanged(AnalyticsListener listener, EventTime eventTime, DeviceInfo deviceInfo) {
    }

    @UnstableApi
    public static void onRepeatModeChanged(AnalyticsListener listener, EventTime eventTime, int repeatMode) {
    }

    @UnstableApi
    public static void onShuffleModeChanged(AnalyticsListener listener, EventTime eventTime,
            boolean shuffleModeEnabled) {
    }

    @UnstableApi
    public static void onIsLoadingChanged(AnalyticsListener listener, EventTime eventTime, boolean isLoading) {
    }

    @UnstableApi
    public static void onIsPlayingChanged(AnalyticsListener listener, EventTime eventTime, boolean isPlaying) {
    }

    /**
     * The playback state arrives as a plain int, and any value, including an unknown one, is
     * ignored.
     */
    @UnstableApi
    public static void onPlaybackStateChanged(AnalyticsListener listener, EventTime eventTime, int playbackState) {
    }

    /**
     * The flag and its int reason come as separate parameters, in that order, matching the
     * callback.
     */
    @UnstableApi
    public static void onPlayWhenReadyChanged(AnalyticsListener listener, EventTime eventTime, boolean playWhenReady,
            int reason) {
    }

    @UnstableApi
    public static void onPlaybackSuppressionReasonChanged(AnalyticsListener listener, EventTime eventTime,
            int playbackSuppressionReason) {
    }

    /**
     * The decoder release callbacks carry only the decoder name, which is not compared or stored.
     */
    @UnstableApi
    public static void onAudioDecoderReleased(AnalyticsListener listener, EventTime eventTime, String decoderName) {
    }

    @UnstableApi
    public static void onVideoDecoderReleased(AnalyticsListener listener, EventTime eventTime, String decoderName) {
    }

    /**
     * Every method from here to the end is deprecated, so each call compiles but draws a warning,
     * and each does nothing. This overload differs from the three-argument onDrmSessionAcquired by
     * arity alone.
     */
    @Deprecated
    @UnstableApi
    public static void onDrmSessionAcquired(AnalyticsListener listener, EventTime eventTime) {
    }

    @Deprecated
    @UnstableApi
    public static void onPositionDiscontinuity(AnalyticsListener listener, EventTime eventTime, int reason) {
    }

    /**
     * This takes the size, rotation and pixel ratio as separate primitives instead of a VideoSize,
     * and arity keeps it apart from the three-argument form above.
     */
    @Deprecated
    @UnstableApi
    public static void onVideoSizeChanged(AnalyticsListener listener, EventTime eventTime, int width, int height,
            int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }

    @Deprecated
    @UnstableApi
    public static void onAudioInputFormatChanged(AnalyticsListener listener, EventTime eventTime, Format format) {
    }

    @Deprecated
    @UnstableApi
    public static void onVideoInputFormatChanged(AnalyticsListener listener, EventTime eventTime, Format format) {
    }

    /**
     * With four arguments, a call that omits the initialization duration resolves here rather than
     * to the five-argument form.
     */
    @Deprecated
    @UnstableApi
    public static void onVideoDecoderInitialized(AnalyticsListener listener, EventTime eventTime, String decoderName,
            long initializedTimestampMs) {
    }

    @Deprecated
    @UnstableApi
    public static void onAudioDecoderInitialized(AnalyticsListener listener, EventTime eventTime, String decoderName,
            long initializedTimestampMs) {
    }

    /**
     * No current method in this class takes the place of onSeekStarted; like the others, it only
     * returns.
     */
    @Deprecated
    @UnstableApi
    public static void onSeekStarted(AnalyticsListener listener, EventTime eventTime) {
    }

    /**
     * This is an older name for the loading flag. onIsLoadingChanged above takes the same
     * arguments and is just as empty.
     */
    @Deprecated
    @UnstableApi
    public static void onLoadingChanged(AnalyticsListener listener, EventTime eventTime, boolean isLoading) {
    }

    /**
     * This combines playWhenReady and playbackState in one call, which the current forms split
     * into onPlayWhenReadyChanged and onPlaybackStateChanged. Neither of those is called from
     * here, so nothing is forwarded.
     */
    @Deprecated
    @UnstableApi
    public static void onPlayerStateChanged(AnalyticsListener listener, EventTime eventTime, boolean playWhenReady,
            int playbackState) {
    }
}
