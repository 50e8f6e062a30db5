// Stand-in for androidx.media3.common.MediaItem of Media3 (androidx.media3; no reachable registry serves it): the type only, for signatures that name it.
package androidx.media3.common;

public final class MediaItem {
}
