/*
 * Repeats ScreenSizeKt.ScreenSizedBox with a float, a long, a Modifier and a stored int. The
 * call's order differs from the constructor's. The float comes first, then the updated fixed mask,
 * the stored int, the long and the Composer, with the Modifier last.
 */
package app.ui.components4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class FloatLongInvoker implements Function2 {
    public final int $$changed;
    public final long $blockPadding;
    public final Modifier $modifier;
    public final float $playSpeed;

    /**
     * The float is the first constructor argument but the Modifier is the last, and ScreenSizedBox
     * follows neither order. Match the call, not the field list, when adding values.
     */
    public FloatLongInvoker(float f, int n, int n2, long l, Modifier modifier) {
        this.$modifier = modifier;
        this.$blockPadding = l;
        this.$playSpeed = f;
        this.$$changed = n2;
    }

    public final void invoke(Composer composer, int n) {
        // The change flags are fixed for this call site.
        n = RecomposeScopeImplKt.updateChangedFlags(385);
        ScreenSizeKt.ScreenSizedBox(this.$playSpeed, n, this.$$changed, this.$blockPadding, composer, this.$modifier);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        this.invoke((Composer)object, ((Number)object2).intValue());
        return Unit.INSTANCE;
    }
}
