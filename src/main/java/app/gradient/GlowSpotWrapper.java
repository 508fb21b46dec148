/*
 * Captures a modifier, a packed color and a center point, and replays MemberIconKt.GlowSpot with
 * the Composer that invoke receives, returning Unit. invoke can run any number of times, and each
 * run repeats the call with the same captured values.
 */
package app.gradient;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;




public final class GlowSpotWrapper implements Function2 {
    /**
     * centerX and centerY are forwarded as given, with no range check here.
     */
    public final float $centerX;
    public final float $centerY;
    public final long $color;
    public final Modifier $modifier;

    public GlowSpotWrapper(Modifier modifier, long color, float centerX, float centerY, int flags) {
        this.$modifier = modifier;
        this.$color = color;
        this.$centerX = centerX;
        this.$centerY = centerY;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The last argument is the constant RecomposeScopeImplKt.updateChangedFlags(28033), the same for every instance.
        MemberIconKt.GlowSpot(this.$modifier, this.$color, this.$centerX, this.$centerY, composer, RecomposeScopeImplKt.updateChangedFlags(28033));
        return Unit.INSTANCE;
    }
}
