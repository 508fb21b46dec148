/*
 * Lets the Compose runtime rerun showCount: invoke casts its first argument to Composer, unboxes
 * and discards the second, and passes the stored count with flags from updateChangedFlags(1).
 */
package app.compose4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



// Restart lambda that recomposes CountLabelKt.showCount with its captured count.
public final class ComposeInvokerBasic implements Function2 {
    public final int count;

    /**
     * changed is accepted but never stored.
     */
    public ComposeInvokerBasic(int count, int changed) {
        this.count = count;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        CountLabelKt.showCount(count, composer, flags);
        return Unit.INSTANCE;
    }
}
