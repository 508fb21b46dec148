/*
 * Keeps the arguments of one KeypadKt.NumberButton call and replays them with whatever Composer
 * invoke receives, returning Unit.
 */
package app.ui.components4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import function.Function1;

public final class CheckableComposable implements Function2 {
    public final Modifier modifier;
    public final Function1 onClick;
    /**
     * Changed flags captured from the first call; invoke ORs in the lowest bit before passing them
     * through updateChangedFlags, so 4 becomes 5 and an odd value stays as it is.
     */
    public final int changed;
    public final boolean enabled;
    public final float size;
    public final float textSize;
    public final int number;

    public CheckableComposable(Modifier modifier2, float f, float f2, int i2, boolean z, Function1 function1, int i3) {
        this.modifier = modifier2;
        this.size = f;
        this.textSize = f2;
        this.number = i2;
        this.enabled = z;
        this.onClick = function1;
        this.changed = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are cast up front: a non-Composer first argument, or a null or non-Number
        // second argument, throws before NumberButton runs, and the int value itself is not used.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        KeypadKt.NumberButton(this.modifier, this.size, this.textSize, this.number, this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
