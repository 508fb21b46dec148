/*
 * Repeats DividerSpacing.BorderedBox with a ComposableLambda, a boolean, a long and a float. These
 * are followed by the Composer and a change mask computed from a fixed constant. No default mask
 * is kept.
 */
package app.ui.components4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class ShapeFloatInvoker implements Function2 {
    public final float $backgroundColor;
    public final ComposableLambda $borderPaint;
    public final boolean $clip;
    public final long $textColor;

    /**
     * The long goes to $textColor and the float to $backgroundColor. The call passes the long
     * before the float, as the constructor takes them.
     */
    public ShapeFloatInvoker(ComposableLambda composableLambda, boolean bl, long l, float f, int n) {
        this.$borderPaint = composableLambda;
        this.$clip = bl;
        this.$textColor = l;
        this.$backgroundColor = f;
    }

    public final void invoke(Composer composer, int n) {
        // The change flags are fixed for this call site.
        n = RecomposeScopeImplKt.updateChangedFlags(7);
        DividerSpacing.BorderedBox(this.$borderPaint, this.$clip, this.$textColor, this.$backgroundColor, composer, n);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        this.invoke((Composer)object, ((Number)object2).intValue());
        return Unit.INSTANCE;
    }
}
