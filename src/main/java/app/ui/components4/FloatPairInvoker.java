/*
 * Repeats ValueRow.showValues with a Modifier, two float bounds, two nullable Float selections and
 * four long colour values. The change mask comes from a fixed constant rather than a stored one,
 * and no default mask is passed.
 */
package app.ui.components4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class FloatPairInvoker implements Function2 {
    public final Modifier $modifier;
    public final float $minValue;
    public final float $maxValue;
    /**
     * $selectedMin and $selectedMax are boxed Floats, so unlike the primitive bounds they can hold
     * null. They are passed on as stored.
     */
    public final Float $selectedMin;
    public final Float $selectedMax;
    public final long $trackColor;
    public final long $rangeColor;
    public final long $thumbColor;
    public final long $labelColor;

    /**
     * The four long values go to $trackColor, $rangeColor, $thumbColor and $labelColor in order.
     * All are long, so a misordered argument would compile without error.
     */
    public FloatPairInvoker(Modifier modifier, float f, float f2, Float float1, Float float2,
                            long l, long l2, long l3, long l4, int n) {
        this.$modifier = modifier;
        this.$minValue = f;
        this.$maxValue = f2;
        this.$selectedMin = float1;
        this.$selectedMax = float2;
        this.$trackColor = l;
        this.$rangeColor = l2;
        this.$thumbColor = l3;
        this.$labelColor = l4;
    }

    public final void invoke(Composer composer, int n) {
        // The change flags are fixed for this call site.
        n = RecomposeScopeImplKt.updateChangedFlags(805306807);
        ValueRow.showValues(
            this.$modifier, this.$minValue, this.$maxValue, this.$selectedMin, this.$selectedMax,
            this.$trackColor, this.$rangeColor, this.$thumbColor, this.$labelColor, composer, n
        );
    }

    @Override
    public Object invoke(Object object, Object object2) {
        this.invoke((Composer)object, ((Number)object2).intValue());
        return Unit.INSTANCE;
    }
}
