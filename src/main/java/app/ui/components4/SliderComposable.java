/*
 * Keeps two floats, a click callback and flags, and replays KeypadKt.FingerprintButton with them
 * on the given Composer.
 */
package app.ui.components4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

public final class SliderComposable implements Function2 {
    public final float size;
    public final Function0 onClick;
    public final int changed;
    public final float iconSize;

    /**
     * No modifier is captured; the first float becomes size and the second iconSize, and both are
     * passed in that order.
     */
    public SliderComposable(float f, float f2, Function0 function0, int i2) {
        this.size = f;
        this.iconSize = f2;
        this.onClick = function0;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // changed | 1 turns 8 into 9.
        KeypadKt.FingerprintButton(this.size, this.iconSize, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
