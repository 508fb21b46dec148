/*
 * Turns a pointer offset into a slider value during a drag. It shifts the offset using the negated
 * inset, hands it with the track and value bounds to SliderKt2.updateValueFromPosition, snaps the
 * result with SliderKt2.findClosestValue against steps, then reports it through onValueChange.
 * valueState is shared: the update call receives it, and the snap step reads and overwrites it
 * afterwards.
 */
package slider;


import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import java.util.List;

public final class SliderDragHandler implements Function1 {
    public final float inset;
    public final MutableState valueState;
    public final List steps;
    public final Function1 onValueChange;
    public final MutableState positionState;
    public final float trackStart;
    public final float trackEnd;
    public final float valueStart;
    public final float valueEnd;
    public final MutableState sizeState;

    public SliderDragHandler(float inset, MutableState valueState, List steps, Function1 onValueChange, MutableState positionState, float trackStart, float trackEnd, float valueStart, float valueEnd, MutableState sizeState) {
        this.inset = inset;
        this.valueState = valueState;
        this.steps = steps;
        this.onValueChange = onValueChange;
        this.positionState = positionState;
        this.trackStart = trackStart;
        this.trackEnd = trackEnd;
        this.valueStart = valueStart;
        this.valueEnd = valueEnd;
        this.sizeState = sizeState;
    }

    @Override
    public final Object invoke(Object offsetArg) {
        long packedOffset = ((Offset) offsetArg).a;
        // Both halves of the packed pair below get this same float, e.g. an inset of 8 gives (-8f,
        // -8f).
        float shift = -this.inset;
        // Combine the pointer offset with (shift, shift) packed as two floats in one long
        long position = Offset.g(packedOffset, (long) Float.floatToRawIntBits(shift) << 32 | Float.floatToRawIntBits(shift) & 0xffffffffL);
        float trackStart = this.trackStart;
        float trackEnd = this.trackEnd;
        float valueStart = this.valueStart;
        float valueEnd = this.valueEnd;
        MutableState valueState = this.valueState;
        MutableState sizeState = this.sizeState;
        SliderKt2.updateValueFromPosition(this.positionState, trackStart, trackEnd, valueStart, valueEnd, valueState, sizeState, position);
        // Snapping runs after the position update and before the callback, so onValueChange
        // receives the snapped value rather than the raw one.
        valueState.setValue(SliderKt2.findClosestValue((Float) valueState.getValue(), this.steps));
        this.onValueChange.invoke(valueState.getValue());
        return Unit.INSTANCE;
    }
}
