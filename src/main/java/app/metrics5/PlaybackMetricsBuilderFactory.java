/*
 * Creates a fresh, empty playback-metrics builder on each call for callers to fill.
 */
package app.metrics5;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsBuilderFactory {
    public static PlaybackMetrics.Builder newBuilder() {
        return new PlaybackMetrics.Builder();
    }
}
