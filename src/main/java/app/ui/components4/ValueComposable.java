/*
 * Holds a modifier, a motion2.Dp size, two packed colors, flags and defaults, and calls
 * ColoredBoxKt.coloredBox with them on the Composer invoke receives.
 */
package app.ui.components4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import motion2.Dp;


public final class ValueComposable implements Function2 {
    public final Modifier modifier;
    public final long color;
    public final Dp size;
    public final int changed;
    /**
     * color and borderColor are both longs passed in that order, so swapping them at construction
     * still compiles.
     */
    public final long borderColor;
    public final int defaults;

    public ValueComposable(Modifier modifier2, Dp dp, long j2, long j3, int i2, int i3) {
        this.modifier = modifier2;
        this.size = dp;
        this.color = j2;
        this.borderColor = j3;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The stored flags get their lowest bit set, so 2 becomes 3; defaults is forwarded as it
        // is.
        ColoredBoxKt.coloredBox(this.modifier, this.size, this.color, this.borderColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
