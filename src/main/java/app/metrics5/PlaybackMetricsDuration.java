/*
 * Sets the media duration, in milliseconds, on a playback-metrics builder passed in by the caller.
 */
package app.metrics5;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsDuration {
    public static void setMediaDuration(PlaybackMetrics.Builder builder, long durationMillis) {
        builder.setMediaDurationMillis(durationMillis);
    }
}
