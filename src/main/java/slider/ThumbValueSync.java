/*
 * Recomputes a displayed value by passing value through transform. It writes the result into
 * displayedValue only when it has moved by more than a thousandth of valueRange's span, so tiny
 * changes cause no state write.
 */
package slider;


import kotlin.ranges.ClosedFloatingPointRange;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class ThumbValueSync implements Function0 {
    public final ClosedFloatingPointRange valueRange;
    public final Function1 transform;
    public final float value;
    public final MutableState displayedValue;

    public ThumbValueSync(ClosedFloatingPointRange valueRange, Function1 transform, float value, MutableState displayedValue) {
        this.valueRange = valueRange;
        this.transform = transform;
        this.value = value;
        this.displayedValue = displayedValue;
    }

    @Override
    public final Object invoke() {
        ClosedFloatingPointRange valueRange = this.valueRange;
        // Changes smaller than a thousandth of the range are ignored
        float threshold = (((Number) valueRange.getEndInclusive()).floatValue() - ((Number) valueRange.getStart()).floatValue()) / 1000;
        Float boxedValue = Float.valueOf(this.value);
        float mapped = ((Number) this.transform.invoke(boxedValue)).floatValue();
        MutableState displayedValue = this.displayedValue;
        // Strict comparison: with range 0..100 the threshold is 0.1, so a change below 0.1 is
        // ignored and one of 0.2 is written. A reversed range gives a negative threshold, so any
        // non-NaN result is written.
        if (Math.abs(mapped - ((Number) displayedValue.getValue()).floatValue()) > threshold) {
            displayedValue.setValue(Float.valueOf(mapped));
        }
        return Unit.INSTANCE;
    }
}
