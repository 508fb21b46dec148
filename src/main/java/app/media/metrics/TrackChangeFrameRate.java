/*
 * Static helper that sets the video frame rate on a TrackChangeEvent builder, passing the float
 * through unchanged.
 */
package app.media.metrics;

import android.media.metrics.TrackChangeEvent;

public final class TrackChangeFrameRate {
    public static void setVideoFrameRate(TrackChangeEvent.Builder builder, float frameRate) {
        builder.setVideoFrameRate(frameRate);
    }
}
