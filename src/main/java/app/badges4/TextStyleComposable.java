/*
 * Holds the arguments of RotatePhoneAnimationKt.RotatePhoneAnimation and replays the call when
 * invoked with a Composer. Despite their names, flags and flags2 are ordinary arguments in the
 * second and sixth positions. The actual mask values are flagA, which is OR'd with 1 and run
 * through updateChangedFlags, and flagB, which is passed last as it is.
 */
package app.badges4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class TextStyleComposable implements Function2 {
    public final boolean enabled;
    public final int flagA;
    public final int flagB;
    public final int flags;
    public final int flags2;
    public final int maxLines;
    public final Function0 onClick;
    public final long size;
    public final Modifier state;
    public final TextStyle style;

    public TextStyleComposable(Modifier state, int flags, Function0 onClick, TextStyle style, long size, int flags2, int maxLines, boolean enabled, int flagA, int flagB) {
        this.state = state;
        this.flags = flags;
        this.onClick = onClick;
        this.style = style;
        this.size = size;
        this.flags2 = flags2;
        this.maxLines = maxLines;
        this.enabled = enabled;
        this.flagA = flagA;
        this.flagB = flagB;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        Modifier modifier = this.state;
        // For example, flagA 0x10 gives updateChangedFlags(0x11). Only flagA affects the changed
        // mask.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flagA | 1);
        RotatePhoneAnimationKt.RotatePhoneAnimation(modifier, this.flags, this.onClick, this.style, this.size, this.flags2, this.maxLines, this.enabled, composer, updatedFlags, this.flagB);
        return Unit.INSTANCE;
    }
}
