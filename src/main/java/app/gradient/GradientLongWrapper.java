/*
 * Captures a packed color, a center point and a radius, and replays
 * GradientBackgroundKt.RadialGlow with the Composer passed to invoke, returning Unit.
 */
package app.gradient;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



public final class GradientLongWrapper implements Function2 {
    public final float $centerX;
    public final float $centerY;
    /**
     * Forwarded unchanged as a packed long; no conversion happens in this class.
     */
    public final long $color;
    public final float $radius;

    public GradientLongWrapper(long color, float centerX, float centerY, float radius, int flags) {
        this.$color = color;
        this.$centerX = centerX;
        this.$centerY = centerY;
        this.$radius = radius;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // composerArg must be a Composer and changedArg a Number, or a ClassCastException is
        // thrown before the call.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The last argument is always the constant RecomposeScopeImplKt.updateChangedFlags(3505), not taken from any field.
        GradientBackgroundKt.RadialGlow(this.$color, this.$centerX, this.$centerY, this.$radius, composer, RecomposeScopeImplKt.updateChangedFlags(3505));
        return Unit.INSTANCE;
    }
}
