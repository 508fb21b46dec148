/*
 * Replays ExerciseHistoryResultsCard.PercentageText with one stored double. invoke ignores the
 * number it receives, and the constructor ignores changed.
 */
package app.session.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class ComposableInvokerJ implements Function2 {
    public final double $percentage;

    public ComposableInvokerJ(double percentage, int changed) {
        this.$percentage = percentage;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The constant 1 replaces any caller mask on each replay.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        ExerciseHistoryResultsCard.PercentageText(this.$percentage, composer, flags);
        return Unit.INSTANCE;
    }
}
