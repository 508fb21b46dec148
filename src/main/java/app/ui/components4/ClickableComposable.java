/*
 * Holds the arguments for KeypadKt.BackspaceButton and issues that call again on the Composer
 * passed to invoke.
 */
package app.ui.components4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

public final class ClickableComposable implements Function2 {
    public final float iconSize;
    public final Function0 onClick;
    /**
     * Changed flags from the original call; invoke sets their lowest bit with changed | 1, so 2
     * becomes 3.
     */
    public final int changed;
    public final Modifier modifier;
    public final float size;

    public ClickableComposable(Modifier modifier2, float f, float f2, Function0 function0, int i2) {
        this.modifier = modifier2;
        this.size = f;
        this.iconSize = f2;
        this.onClick = function0;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The int argument is only unboxed and discarded, but a null there still throws a
        // NullPointerException.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        KeypadKt.BackspaceButton(this.modifier, this.size, this.iconSize, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
