/*
 * Captures a modifier, color stops and a radius, and replays MemberIconKt.GradientStopsLayer with
 * the Composer given to invoke, returning Unit.
 */
package app.gradient;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;





public final class GradientStopsLayerWrapper implements Function2 {
    public final Modifier $modifier;
    public final float $radius;
    /**
     * Stored by reference, so the next invoke sees any later edits the caller makes to the array.
     */
    public final Pair[] $stops;

    public GradientStopsLayerWrapper(Modifier modifier, Pair[] stops, float radius, int flags) {
        this.$modifier = modifier;
        this.$stops = stops;
        this.$radius = radius;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // An argument that is not a Composer makes this cast throw ClassCastException.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The last argument is the constant RecomposeScopeImplKt.updateChangedFlags(27697), the same for every instance.
        MemberIconKt.GradientStopsLayer(this.$modifier, this.$stops, this.$radius, composer, RecomposeScopeImplKt.updateChangedFlags(27697));
        return Unit.INSTANCE;
    }
}
