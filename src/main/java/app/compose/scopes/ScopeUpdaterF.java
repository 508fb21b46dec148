/*
 * Stores the number and change mask of one EpisodeIndicator call and replays it through invoke,
 * which reads a Composer from its first argument and requires an Integer second argument whose
 * value it discards.
 */
package app.compose.scopes;


import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;


// Recomposes EpisodeIndicator with the captured arguments.
public final class ScopeUpdaterF implements Function2 {
    public final int number;
    public final int changed;

    public ScopeUpdaterF(final int number, final int changed) {
        this.number = number;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        final int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
        // The composer comes before the flags here, matching EpisodeIndicator's parameter order
        // rather than EpisodeIcon's.
        EpisodeComponents.EpisodeIndicator(number, composer, flags);
        return Unit.INSTANCE;
    }
}
