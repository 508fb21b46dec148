/*
 * Replays an EpisodeProgress call for a stored fraction: invoke takes the Composer from its first
 * argument, casts the second to Integer without using it, and derives fresh flags from the stored
 * change mask.
 */
package app.compose.scopes;


import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;


// Recomposes EpisodeProgress with the captured arguments.
public final class ScopeUpdaterH implements Function2 {
    public final float fraction;
    public final int changed;

    public ScopeUpdaterH(final float fraction, final int changed) {
        this.fraction = fraction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // With a stored mask of 0x4, the value handed to updateChangedFlags is 0x5.
        final int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
        EpisodeComponents.EpisodeProgress(fraction, composer, flags);
        return Unit.INSTANCE;
    }
}
