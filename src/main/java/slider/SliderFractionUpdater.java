/*
 * Applies a drag delta to a track offset and reports the matching value. The offset is clamped to
 * [0, maxOffset], turned into a fraction of maxOffset, and linearly mapped into valueRange before
 * the callback held in onValueChangeState is called. offsetState keeps the accumulated offset
 * between calls.
 */
package slider;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.util.MathHelpersKt;
import kotlin.Unit;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;
import kotlin.jvm.functions.Function1;



public final class SliderFractionUpdater implements Function1 {
    public final MutableFloatState offsetState;
    public final float maxOffset;
    public final MutableState onValueChangeState;
    public final ClosedFloatingPointRange valueRange;

    public SliderFractionUpdater(MutableFloatState offsetState, float maxOffset, MutableState onValueChangeState, ClosedFloatingPointRange valueRange) {
        this.offsetState = offsetState;
        this.maxOffset = maxOffset;
        this.onValueChangeState = onValueChangeState;
        this.valueRange = valueRange;
    }

    @Override
    public final Object invoke(Object deltaArg) {
        float delta = ((Float) deltaArg).floatValue();
        MutableFloatState offsetState = this.offsetState;
        // Clamping happens before the value is computed, so drags past either end pin at 0 or
        // maxOffset; e.g. maxOffset 200, offset 150 and delta 80 store 200, giving fraction 1 and
        // the range end. A negative maxOffset makes coerceIn throw IllegalArgumentException.
        offsetState.setFloatValue(RangesKt.coerceIn(offsetState.getFloatValue() + delta, 0.0f, this.maxOffset));
        // The callback is read from state on each call, so a replaced callback takes effect
        // without a new instance.
        Function1 onValueChange = (Function1) this.onValueChangeState.getValue();
        float offset = offsetState.getFloatValue();
        float span = this.maxOffset - 0.0f;
        // Map the clamped offset back into the value range; an empty track maps to the start
        onValueChange.invoke(Float.valueOf(MathHelpersKt.lerp(((Number) this.valueRange.getStart()).floatValue(), ((Number) this.valueRange.getEndInclusive()).floatValue(), RangesKt.coerceIn(span == 0.0f ? 0.0f : (offset - 0.0f) / span, 0.0f, 1.0f))));
        return Unit.INSTANCE;
    }
}
