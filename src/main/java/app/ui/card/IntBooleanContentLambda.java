/*
 * Re-runs GoalCheckbox with a stored enabled state and number when Compose invokes it with a
 * Composer.
 */
package app.ui.card;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;




public final class IntBooleanContentLambda implements Function2 {

    public final boolean enabled;
    public final int flags;
    public final int number;
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        PriroVelComposables.GoalCheckbox(this.enabled, (Composer)obj, this.number, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }

    /**
     * record is stored as number and c as flags, so the mask passed to GoalCheckbox comes from the
     * second argument.
     */
    public IntBooleanContentLambda(int record, int c, boolean b) {
        this.enabled = b;
        this.flags = c;
        this.number = record;
    }
}
