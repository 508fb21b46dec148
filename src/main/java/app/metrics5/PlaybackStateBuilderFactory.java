/*
 * Returns a new playback-state event builder on each call, so callers never share a builder.
 */
package app.metrics5;

import android.media.metrics.PlaybackStateEvent;

public final class PlaybackStateBuilderFactory {
    public static PlaybackStateEvent.Builder newBuilder() {
        return new PlaybackStateEvent.Builder();
    }
}
