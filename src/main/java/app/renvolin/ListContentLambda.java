/*
 * Lets Compose rerun renvoLinList from a stored two-argument function. invoke supplies the
 * Composer it receives and derives the dirty mask from the captured $$changed with bit 0 set, so a
 * stored 8 reaches updateChangedFlags as 9.
 */
package app.renvolin;



import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import app.reason.Reason2;

import function.k_2;

import java.util.List;

/**
 * Replays renvoLinList with the reason list, state, submit flag, current value and change
 * callback captured at construction.
 */
public final class ListContentLambda implements Function2 {
    /**
     * A raw List handed to renvoLinList as is; its element type is not checked here.
     */
    public final List $reasonList;
    public final Reason2 $reasonState;
    public final boolean $reasonSubmitAttempted;
    public final String $reasonValue;
    public final k_2 $onReasonChanged;
    public final int $$changed;

    /**
     * Each argument is stored unchanged in the field of the same role, and invoke forwards the
     * fields in constructor order.
     */
    public ListContentLambda(List reasonList, Reason2 reasonState, boolean reasonSubmitAttempted, String reasonValue, k_2 onReasonChanged, int changed) {
        this.$reasonList = reasonList;
        this.$reasonState = reasonState;
        this.$reasonSubmitAttempted = reasonSubmitAttempted;
        this.$reasonValue = reasonValue;
        this.$onReasonChanged = onReasonChanged;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);

        RenvoLinComponents.renvoLinList(this.$reasonList, this.$reasonState, this.$reasonSubmitAttempted, this.$reasonValue, this.$onReasonChanged, composer, $dirty);
        return Unit.INSTANCE;
    }
}
