/*
 * Captures a scale and a modifier. On each invoke it calls StoryScreenKt.renderWeightedRow with
 * the scale, a flag word, the Composer and the modifier, in that order.
 */
package app.effects2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WeightedRowInvoker implements Function2 {
    public final Modifier modifier;
    public final float scale;

    /**
     * The parameter order is scale, flags, modifier, with the modifier last, so callers must pass
     * arguments in this order.
     */
    public WeightedRowInvoker(float scale, int changedFlags, Modifier modifier) {
        this.modifier = modifier;
        this.scale = scale;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        int spread = RecomposeScopeImplKt.updateChangedFlags(1);
        StoryScreenKt.renderWeightedRow(this.scale, spread, composer, this.modifier);
        return Unit.INSTANCE;
    }
}
