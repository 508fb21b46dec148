/*
 * Writes the given playback type constant, unchanged, onto a caller-owned playback-metrics
 * builder.
 */
package app.metrics5;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsType {
    public static void setPlaybackType(PlaybackMetrics.Builder builder, int playbackType) {
        builder.setPlaybackType(playbackType);
    }

}
