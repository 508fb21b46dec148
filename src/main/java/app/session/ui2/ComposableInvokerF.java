/*
 * Holds the four arguments of ExerciseHistoryResultsCard.ResultsSection and replays that call with
 * the given Composer when invoked as a two-argument function. The changed value given to the
 * constructor is dropped.
 */
package app.session.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import exercise.history.model.ExerciseHistoryGraphInfo;

public final class ComposableInvokerF implements Function2 {
    public final boolean $enabled;
    public final ExerciseHistoryGraphInfo $plotFull;
    public final boolean $selected;
    public final boolean $showIcon;

    public ComposableInvokerF(boolean showIcon, boolean selected, ExerciseHistoryGraphInfo plotFull, boolean enabled, int changed) {
        this.$showIcon = showIcon;
        this.$selected = selected;
        this.$plotFull = plotFull;
        this.$enabled = enabled;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The flags come from the constant 1 rather than from a stored value, so every replay
        // passes the same changed mask.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        ExerciseHistoryResultsCard.ResultsSection(this.$showIcon, this.$selected, this.$plotFull, this.$enabled, composer, flags);
        return Unit.INSTANCE;
    }
}
