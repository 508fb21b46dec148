/*
 * Repeats ProgressIndicatorKt.ProgressIndicator with an int, two longs and a Modifier. That call
 * takes the int, then the updated change mask and the default mask, then the longs and the
 * Composer, with the Modifier last.
 */
package app.ui.components4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class IntLongInvoker implements Function2 {
    public final int $color;
    public final Modifier $modifier;
    public final long $time;
    public final long $timeCoord;
    public final int $$changed;
    public final int $$default;

    /**
     * n goes to $color, n2 to $$changed and n3 to $$default. l goes to $time and l2 to $timeCoord.
     */
    public IntLongInvoker(int n, int n2, int n3, long l, long l2, Modifier modifier) {
        this.$modifier = modifier;
        this.$color = n;
        this.$time = l;
        this.$timeCoord = l2;
        this.$$changed = n2;
        this.$$default = n3;
    }

    public final void invoke(Composer composer, int n) {
        n = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ProgressIndicatorKt.ProgressIndicator(this.$color, n, this.$$default, this.$time, this.$timeCoord, composer, this.$modifier);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        this.invoke((Composer)object, ((Number)object2).intValue());
        return Unit.INSTANCE;
    }
}
