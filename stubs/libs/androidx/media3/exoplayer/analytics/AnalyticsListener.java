// Stand-in for androidx.media3.exoplayer.analytics.AnalyticsListener of Media3 (androidx.media3; no reachable registry serves it): the type only, for signatures that name it.
package androidx.media3.exoplayer.analytics;

public interface AnalyticsListener {
    final class EventTime {
    }

    final class Events {
    }
}
