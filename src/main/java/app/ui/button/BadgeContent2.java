/*
 * Holds the five values that IconTextKt.LoadingOrIcon needs. When invoked with a Composer and an
 * Integer, it calls LoadingOrIcon again with those values, so the same content can be emitted
 * later from a stored callback.
 */
package app.ui.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import callbacks.Callback2;
import graphics.ColorFilterBase;

public final class BadgeContent2 implements Callback2 {
    public final long $containerColor;
    public final float $effects;
    public final Integer $maxLines;
    public final boolean $minLines;
    public final ColorFilterBase $style;

    public BadgeContent2(boolean z, long j, float f, Integer num, ColorFilterBase colorFilter, int i) {
        this.$minLines = z;
        this.$containerColor = j;
        this.$effects = f;
        this.$maxLines = num;
        this.$style = colorFilter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The flag word is always the constant 1 passed through updateChangedFlags. The incoming
        // Integer is only unboxed, and its value is dropped.
        IconTextKt.LoadingOrIcon(this.$minLines, this.$containerColor, this.$effects, this.$maxLines, this.$style, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
