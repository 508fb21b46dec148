package slider;

import S0.t0_2;

import java.util.List;

/**
 * Turns a pointer offset into a slider value. It snaps that value to the nearest step and reports
 * it.
 */
public final class SliderDragHandler implements iK.k_2 {
    public final float inset;
    public final t0_2 valueState;
    public final List steps;
    public final iK.k_2 onValueChange;
    public final t0_2 positionState;
    public final float trackStart;
    public final float trackEnd;
    public final float valueStart;
    public final float valueEnd;
    public final t0_2 sizeState;

    public SliderDragHandler(float inset, t0_2 valueState, List steps, iK.k_2 onValueChange, t0_2 positionState, float trackStart, float trackEnd, float valueStart, float valueEnd, t0_2 sizeState) {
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
        long packedOffset = ((m1.c_2) offsetArg).a;
        float shift = -this.inset;
        // Combine the pointer offset with (shift, shift) packed as two floats in one long
        long position = m1.c_2.g(packedOffset, (long) Float.floatToRawIntBits(shift) << 32 | Float.floatToRawIntBits(shift) & 0xffffffffL);
        float trackStart = this.trackStart;
        float trackEnd = this.trackEnd;
        float valueStart = this.valueStart;
        float valueEnd = this.valueEnd;
        t0_2 valueState = this.valueState;
        t0_2 sizeState = this.sizeState;
        // The value must be updated from the position before snapping, so the step search sees the
        // new value.
        SliderKt2.updateValueFromPosition(this.positionState, trackStart, trackEnd, valueStart, valueEnd, valueState, sizeState, position);
        valueState.setValue(SliderKt2.findClosestValue((Float) valueState.getValue(), this.steps));
        // The callback is given the snapped value, not the raw value from the position.
        this.onValueChange.invoke(valueState.getValue());
        return SJ.F_2.a;
    }
}
