/*
 * Captures color stops, a center point and a radius, and replays
 * GradientBackgroundKt.ColorStopsGlow with the Composer passed to invoke, returning Unit.
 */
package app.gradient;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;




public final class GradientFloatsWrapper implements Function2 {
    public final float $centerX;
    public final float $centerY;
    public final float $radius;
    /**
     * The array reference itself is stored, so changes the caller makes to it after construction
     * show up in later calls.
     */
    public final Pair[] $stops;

    public GradientFloatsWrapper(Pair[] stops, float centerX, float centerY, float radius, int flags) {
        this.$stops = stops;
        this.$centerX = centerX;
        this.$centerY = centerY;
        this.$radius = radius;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Requires a Composer, or the cast throws ClassCastException.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The last argument is always RecomposeScopeImplKt.updateChangedFlags(1), the same for every instance.
        GradientBackgroundKt.ColorStopsGlow(this.$stops, this.$centerX, this.$centerY, this.$radius, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
