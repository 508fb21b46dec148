/*
 * Stores a percentage and an expanded flag with the caller's changed mask, and replays
 * ExerciseHistoryResultsCard.PercentageSection with them when Compose invokes it with a Composer.
 */
package app.session.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class ComposableInvokerH2 implements Function2 {
    public final Double $percentageAsDouble;
    public final boolean $isExpanded;
    public final int $$changed;

    public ComposableInvokerH2(Double percentageAsDouble, boolean isExpanded, int changed) {
        this.$percentageAsDouble = percentageAsDouble;
        this.$isExpanded = isExpanded;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Or-ing 1 into the saved mask keeps its other bits and sets the lowest one. For example,
        // a saved 6 becomes 7 before it goes through updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ExerciseHistoryResultsCard.PercentageSection(this.$percentageAsDouble, this.$isExpanded, composer, flags);
        return Unit.INSTANCE;
    }
}
