/*
 * Sets the track state on a caller's track-change event builder to on.
 */
package app.metrics5;

import android.media.metrics.TrackChangeEvent;

public final class TrackStateSetter {
    public static void setTrackStatePlaying(TrackChangeEvent.Builder builder) {
        builder.setTrackState(TrackChangeEvent.TRACK_STATE_ON);
    }
}
