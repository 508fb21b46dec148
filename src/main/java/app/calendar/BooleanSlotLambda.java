/*
 * Replays SwitchRow with a captured flag and a ComposableLambda slot whenever Compose invokes it
 * with a Composer.
 */
package app.calendar;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;






public final class BooleanSlotLambda implements Function2 {
    public final boolean $sleepTargetReached;
    public final ComposableLambda $inFlow;
    public final int $$changed;

    /**
     * The value parameter becomes the $inFlow slot that SwitchRow receives as its second argument.
     */
    public BooleanSlotLambda(boolean sleepTargetReached, ComposableLambda value, int changed) {
        this.$sleepTargetReached = sleepTargetReached;
        this.$inFlow = value;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // The captured mask with bit 0 set goes through updateChangedFlags to form the dirty mask;
        // a stored $$changed of 48 becomes updateChangedFlags(49).
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);

        SwitchRowKt.SwitchRow(this.$sleepTargetReached, this.$inFlow, composer, $dirty);
        return Unit.INSTANCE;
    }
}
