/*
 * Creates a new track-change event builder for the given track type constant.
 */
package app.metrics5;

import android.media.metrics.TrackChangeEvent;

public final class TrackChangeBuilderFactory {
    public static TrackChangeEvent.Builder newBuilder(int trackType) {
        return new TrackChangeEvent.Builder(trackType);
    }
}
