/*
 * Replays a GoalStatusMessage call with a stored number, flags value and active state, using the
 * Composer that arrives as invoke's first argument.
 */
package app.ui.card;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;




public final class IntBoolContentLambda implements Function2 {

    public final int flags;
    public final int changedFlags;
    public final int number;
    public final boolean isActive;
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // GoalStatusMessage takes the changed mask third, the Composer fourth and isActive last.
        PriroVelComposables.GoalStatusMessage(this.number, this.flags, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), (Composer)obj, this.isActive);
        return Unit.INSTANCE;
    }

    /**
     * i becomes number, record becomes flags and c becomes changedFlags.
     */
    public IntBoolContentLambda(int i, int record, int c, boolean b) {
        this.number = i;
        this.isActive = b;
        this.flags = record;
        this.changedFlags = c;
    }
}
