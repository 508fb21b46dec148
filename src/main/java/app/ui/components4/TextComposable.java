/*
 * Stores a modifier, padding, a string, flags and defaults, and calls TipKt.Tip with them on the
 * given Composer.
 */
package app.ui.components4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import layout.PaddingValues2;


public final class TextComposable implements Function2 {
    public final String text;
    public final int defaults;
    public final Modifier modifier;
    public final int changed;
    public final PaddingValues2 padding;

    /**
     * The arguments run modifier, padding, text, changed, defaults, the same order Tip takes them
     * in before the composer.
     */
    public TextComposable(Modifier modifier2, PaddingValues2 paddingValues2, String str, int i2, int i3) {
        this.modifier = modifier2;
        this.padding = paddingValues2;
        this.text = str;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // changed | 1 maps 0 to 1 and leaves 1 alone.
        TipKt.Tip(this.modifier, this.padding, this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
