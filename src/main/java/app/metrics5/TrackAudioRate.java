/*
 * Stores an audio sample rate, passed through unchanged, on a track-change event builder.
 */
package app.metrics5;

import android.media.metrics.TrackChangeEvent;

public final class TrackAudioRate {
    public static void setAudioSampleRate(TrackChangeEvent.Builder builder, int sampleRate) {
        builder.setAudioSampleRate(sampleRate);
    }
}
