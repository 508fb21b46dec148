/*
 * Captures a stroke width, flags, a color and a modifier, and calls LineModifiers.drawDotLine with
 * them on the Composer invoke receives.
 */
package app.ui.components4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class IconComposable implements Function2 {
    public final float strokeWidth;
    public final int changed;
    public final int defaults;
    public final long color;
    public final Modifier modifier;

    /**
     * The parameter order (width, changed, defaults, color, modifier) differs from the field
     * order, so callers must follow this order.
     */
    public IconComposable(float f, int i2, int i3, long j2, Modifier modifier2) {
        this.modifier = modifier2;
        this.color = j2;
        this.strokeWidth = f;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // drawDotLine expects the modifier last, with the composer just before it.
        LineModifiers.drawDotLine(this.strokeWidth, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults, this.color, composer, this.modifier);
        return Unit.INSTANCE;
    }
}
