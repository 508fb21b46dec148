/*
 * Replays drawSegmentIcon with a stored modifier, a float and two longs, passing the received
 * Composer and a mask of updateChangedFlags(changed | 1). A changed value whose bit 0 is already
 * set, such as 3, enters updateChangedFlags unchanged.
 */
package app.workout3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



public final class WeightLambda implements Function2 {
    public final Modifier modifier;
    public final float amount;
    public final long firstValue;
    public final long secondValue;
    public final int changed;

    public WeightLambda(Modifier modifier, float amount, long firstValue, long secondValue, int changed) {
        this.modifier = modifier;
        this.amount = amount;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SegmentComponents.drawSegmentIcon(this.modifier, this.amount, this.firstValue, this.secondValue, composer, flags);
        return Unit.INSTANCE;
    }
}
