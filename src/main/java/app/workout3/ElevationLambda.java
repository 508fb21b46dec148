/*
 * Captures the arguments of drawSegmentSurface plus a changed mask and a defaults mask, and
 * replays the call on invoke with the received Composer. The stored changed value is ORed with 1
 * before updateChangedFlags. The defaults mask is passed through untouched as the last argument.
 */
package app.workout3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



public final class ElevationLambda implements Function2 {
    public final Modifier modifier;
    public final float amount;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final long firstValue;
    public final long secondValue;
    public final int changed;
    /**
     * defaults is not run through updateChangedFlags; it goes out after composer and flags exactly
     * as given, so a caller's defaults bits survive every replay.
     */
    public final int defaults;

    public ElevationLambda(Modifier modifier, float amount, boolean firstFlag, boolean secondFlag, long firstValue, long secondValue, int changed, int defaults) {
        this.modifier = modifier;
        this.amount = amount;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SegmentComponents.drawSegmentSurface(this.modifier, this.amount, this.firstFlag, this.secondFlag, this.firstValue, this.secondValue, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
