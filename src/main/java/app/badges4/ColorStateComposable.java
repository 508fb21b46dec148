/*
 * Captures every argument of AnimationsKt.AnimatedContent so the call can be repeated later from a
 * Function2 taking a Composer and an Integer. The Integer is only checked for type and null. Eight
 * captured values are forwarded in constructor order. The two ints are not ordinary arguments:
 * flags becomes the changed mask and extra is passed on as the final argument.
 */
package app.badges4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;



public final class ColorStateComposable implements Function2 {
    public final int extra;
    public final int flags;
    public final Function1 label;
    public final ComposableLambda modifier;
    public final Alignment onStop;
    public final Function1 onValueChange;
    public final String range;
    public final Modifier state;
    public final Object value;

    public ColorStateComposable(Object value, Modifier state, Function1 onValueChange, Alignment onStop, String range, Function1 label, ComposableLambda modifier, int flags, int extra) {
        this.value = value;
        this.state = state;
        this.onValueChange = onValueChange;
        this.onStop = onStop;
        this.range = range;
        this.label = label;
        this.modifier = modifier;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // flags | 1 sets the lowest bit before the value goes to updateChangedFlags; for example,
        // 0x30 becomes 0x31. extra is passed as it is.
        AnimationsKt.AnimatedContent(this.value, this.state, this.onValueChange, this.onStop, this.range, this.label, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extra);
        return Unit.INSTANCE;
    }
}
