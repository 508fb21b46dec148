/*
 * Maps an Offset2 to an Offset with x scaled by 0.1 and y shifted by the stored offset.
 */
package app.effects2;

import function.Function1;
import geometry.Offset;
import geometry.Offset2;

public final class ShiftXScaleTransform implements Function1 {
    public final float offset;

    public ShiftXScaleTransform(float offset) {
        this.offset = offset;
    }

    @Override
    public Object invoke(Object o) {
        Offset2 offset = (Offset2) o;
        float x = Float.intBitsToFloat((int) (offset.packedValue >> 32)) * 0.1f;
        // The mask keeps the low 32 bits, which hold y. For example, input (50, 20) with offset 5
        // gives about (5, 25).
        float y = Float.intBitsToFloat((int) (offset.packedValue & 0xFFFFFFFFL)) + this.offset;
        // x goes into the high 32 bits, y into the low 32 bits
        return new Offset((((long) Float.floatToRawIntBits(x)) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL));
    }
}
