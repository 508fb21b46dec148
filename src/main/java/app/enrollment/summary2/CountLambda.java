/*
 * Reruns ShowFooterButton with the captured count. It passes the captured changed flags, with the
 * low bit set, through updateChangedFlags, and unboxes the Integer argument without using it.
 */
package app.enrollment.summary2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;






public final class CountLambda implements Function2 {
    public final int count;
    public final int changed;

    public CountLambda(int count, int changed) {
        this.count = count;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Integer) o2).intValue();
        // For example, a changed value of 4 becomes 5 before the update.
        int j = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        SummaryContentViewsKt.ShowFooterButton(count, composer, j);
        return Unit.INSTANCE;
    }
}
