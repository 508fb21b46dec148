/*
 * Re-runs ActivitiesScreenKt.ProgressLabel with one captured boolean on the Composer given as the
 * first invoke argument.
 */
package app.home.cards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class ProgressLabelRestart implements Function2 {
    public final boolean enabled;

    /**
     * The int is discarded; flags are always RecomposeScopeImplKt.updateChangedFlags(1).
     */
    public ProgressLabelRestart(boolean enabled, int unused) {
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        Composer composer = (Composer) firstArg;
        ((Integer) secondArg).getClass();
        int spreadFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The second invoke argument must be a non-null Integer for the check above to pass; its
        // value is not used.
        ActivitiesScreenKt.ProgressLabel(enabled, composer, spreadFlags);
        return Unit.INSTANCE;
    }
}
