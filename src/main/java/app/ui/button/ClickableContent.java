/*
 * Keeps the index, flag word, modifier, click callback and enabled state for
 * SelectableButtonKt.ToggleIcon, and calls ToggleIcon again on invoke with the supplied Composer.
 */
package app.ui.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import app.ui.dimens11.Dimens;
import callbacks.Callback2;
import kotlin.jvm.functions.Function0;

public final class ClickableContent implements Callback2 {
    public final boolean $enabled;
    public final int $index;
    public final int $maxShort;
    public final Function0 $onClick;
    public final Modifier $yOffset;

    public ClickableContent(int i, int i2, Modifier modifier, Function0 function0, boolean z) {
        // Reading the value makes sure Dimens is initialized.
        float spacingNone = Dimens.spacingNone;
        this.$yOffset = modifier;
        this.$enabled = z;
        this.$index = i;
        this.$onClick = function0;
        this.$maxShort = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Repeats the constructor's Dimens read on every invoke, before ToggleIcon runs.
        float spacingNone = Dimens.spacingNone;
        ((Integer) obj2).intValue();
        // ToggleIcon takes its arguments in a different order than the fields are declared: index,
        // then the flags with the lowest bit set, then the Composer, then modifier, callback and
        // enabled.
        SelectableButtonKt.ToggleIcon(this.$index, RecomposeScopeImplKt.updateChangedFlags(this.$maxShort | 1), (Composer) obj, this.$yOffset, this.$onClick, this.$enabled);
        return Unit.INSTANCE;
    }
}
