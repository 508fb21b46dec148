/*
 * Replays ExerciseHistoryResultsCard.ChartToggle with a stored expanded flag and a stored enabled
 * flag. Its constructor takes changed first, ahead of the two booleans.
 */
package app.session.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class ComposableInvokerI implements Function2 {
    public final boolean $isExpanded;
    public final boolean $enabled;
    public final int $$changed;

    public ComposableInvokerI(int changed, boolean isExpanded, boolean enabled) {
        this.$isExpanded = isExpanded;
        this.$enabled = enabled;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The saved mask gains bit 0 here: a saved 0 becomes 1, and a saved 1 stays 1.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ExerciseHistoryResultsCard.ChartToggle(this.$isExpanded, this.$enabled, composer, flags);
        return Unit.INSTANCE;
    }
}
