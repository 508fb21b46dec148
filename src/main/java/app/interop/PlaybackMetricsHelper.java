/*
 * Sets the audio underrun count on a platform PlaybackMetrics builder and passes count through
 * unchanged.
 */
package app.interop;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsHelper {
    public static void setAudioUnderrunCount(PlaybackMetrics.Builder builder, int count) {
        builder.setAudioUnderrunCount(count);
    }
}
