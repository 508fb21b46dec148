/*
 * Adapts showIconWithText to Function2. It captures two ints, a weight, an Alignment.c_2 value, a
 * Dp and two flag words, so the composable can be rendered later with the same arguments.
 */
package app.game.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.Dp;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;




public final class MeasuredComposable implements Function2 {
    public final int first;
    public final int second;
    public final float weight;
    public final Alignment.c_2 colors;
    public final Dp shape;
    public final int flags;
    public final int extraFlags;

    /**
     * Fields are filled by position, not by name: text goes to colors and fontSize goes to shape.
     */
    public MeasuredComposable(int resId, int label, float weightValue, Alignment.c_2 text,
                              Dp fontSize, int changedFlags, int changedExtra) {
        this.first = resId;
        this.second = label;
        this.weight = weightValue;
        this.colors = text;
        this.shape = fontSize;
        this.flags = changedFlags;
        this.extraFlags = changedExtra;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Only the first flag word gets bit 0 set and goes through updateChangedFlags, so 0
        // becomes 1. The second, extraFlags, is passed as stored.
        GameScreenComponentsKt.showIconWithText(this.first, this.second, this.weight, this.colors,
                this.shape, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }
}
