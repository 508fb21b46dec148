/*
 * Two unrelated static helpers: one composes render effects with source-in blending, the other
 * marks a track-change event builder's track as off.
 */
package app.metrics5;

import android.graphics.BlendMode;
import android.graphics.RenderEffect;
import android.media.metrics.TrackChangeEvent;

final public class BlendEffects {
    public static RenderEffect createSrcInBlend(RenderEffect destination, RenderEffect source) {
        return RenderEffect.createBlendModeEffect(destination, source, BlendMode.SRC_IN);
    }
    public static void clearTrackState(TrackChangeEvent.Builder builder) {
        builder.setTrackState(TrackChangeEvent.TRACK_STATE_OFF);
    }
}
