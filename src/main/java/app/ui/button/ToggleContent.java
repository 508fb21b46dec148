/*
 * Keeps a modifier, two booleans, an int, two longs, a toggle callback and a flag word for
 * SelectableButtonKt.SelectableButton, and calls it again from invoke with the Composer passed in.
 */
package app.ui.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import app.ui.dimens11.Dimens;
import callbacks.Callback2;
import kotlin.jvm.functions.Function0;

public final class ToggleContent implements Callback2 {
    public final long $activeColor;
    public final boolean $checked;
    public final boolean $enabled;
    public final long $inactiveColor;
    public final Function0 $onToggle;
    public final Modifier $yOffset;
    public final int $maxShort;
    public final int $variant;

    public ToggleContent(Modifier modifier, boolean z, boolean z2, int i, long j, long j2, Function0 function0, int i2) {
        // Reading the value makes sure Dimens is initialized.
        float spacingNone = Dimens.spacingNone;
        // z and z2, and j and j2, are same-typed neighbours that become $enabled/$checked and
        // $activeColor/$inactiveColor in that order. Swapping either pair compiles silently.
        this.$yOffset = modifier;
        this.$enabled = z;
        this.$checked = z2;
        this.$variant = i;
        this.$activeColor = j;
        this.$inactiveColor = j2;
        this.$onToggle = function0;
        this.$maxShort = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Repeats the constructor's Dimens read before each SelectableButton call.
        float spacingNone = Dimens.spacingNone;
        ((Integer) obj2).intValue();
        // $maxShort is ORed with 1 before updateChangedFlags (0 becomes 1), and the Integer passed
        // to invoke is ignored.
        SelectableButtonKt.SelectableButton(this.$yOffset, this.$enabled, this.$checked, this.$variant, this.$activeColor, this.$inactiveColor, this.$onToggle, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$maxShort | 1));
        return Unit.INSTANCE;
    }
}
