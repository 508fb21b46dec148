/*
 * Creates a new, unconfigured Android PlaybackErrorEvent builder on each call.
 */
package app.injection;

import android.media.metrics.PlaybackErrorEvent;

public final class PlaybackErrorEventFactory
{
    public static PlaybackErrorEvent.Builder createBuilder()
    {
        return new PlaybackErrorEvent.Builder();
    }
}
