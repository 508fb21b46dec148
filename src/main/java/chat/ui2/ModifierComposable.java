/*
 * Draws PanelKt.Panel from a captured modifier, enabled flag and ComposableLambda when invoked
 * with a Composer and an Integer. paddingStart becomes the adjusted word that follows the
 * Composer, and paddingEnd is passed unchanged as the final argument.
 */
package chat.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



public final class ModifierComposable implements Function2 {
    public final Modifier modifier;
    public final boolean isEnabled;
    public final ComposableLambda colors;
    public final int paddingStart;
    public final int paddingEnd;

    public ModifierComposable(Modifier modifier, boolean isEnabled, ComposableLambda colors, int paddingStart, int paddingEnd) {
        this.modifier = modifier;
        this.isEnabled = isEnabled;
        this.colors = colors;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Integer) arg2).getClass();
        // Bit 0 is set before adjustment, so a paddingStart of 0 or 1 yields the same input, 1.
        int bits_changed0 = RecomposeScopeImplKt.updateChangedFlags(paddingStart | 1);
        PanelKt.Panel(modifier, isEnabled, colors, composer, bits_changed0, paddingEnd);
        return Unit.INSTANCE;
    }
}
