/*
 * Repeats ToastKt2.ShowToast with a Modifier, a string and two long values. These are followed by
 * the Composer, the updated change mask and the unchanged default mask.
 */
package app.ui.components4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class StringColorInvoker implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final long $backgroundColor;
    public final long $padding;
    public final Modifier $modifier;
    public final String $text;

    /**
     * l goes to $backgroundColor and l2 to $padding. Both are long, so swapping them would compile
     * silently.
     */
    public StringColorInvoker(Modifier modifier, String string, long l, long l2, int n, int n2) {
        this.$modifier = modifier;
        this.$text = string;
        this.$backgroundColor = l;
        this.$padding = l2;
        this.$$changed = n;
        this.$$default = n2;
    }

    public final void invoke(Composer composer, int n) {
        // The incoming int is replaced. For example, a stored 0 is updated as 1.
        n = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ToastKt2.ShowToast(this.$modifier, this.$text, this.$backgroundColor, this.$padding, composer, n, this.$$default);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        this.invoke((Composer)object, ((Number)object2).intValue());
        return Unit.INSTANCE;
    }
}
