/*
 * Replays an EpisodeIcon call with a stored fraction and number when invoked with a Composer; the
 * second argument must be an Integer, but its value is not read.
 */
package app.compose.scopes;


import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;


// Recomposes EpisodeIcon with the captured arguments.
public final class ScopeUpdaterE implements Function2 {

    public final int number;
    public final float fraction;
    public final int changed;

    public ScopeUpdaterE(final float fraction, final int number, final int changed) {
        this.number = number;
        this.fraction = fraction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The replay passes the stored mask with its lowest bit set and normalized by
        // updateChangedFlags, rather than the caller's original flags.
        final int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        EpisodeComponents.EpisodeIcon(fraction, number, flags, composer);
        return Unit.INSTANCE;
    }
}
