/*
 * Maps an Offset2 to an Offset whose x is the input x times 1.1 and whose y is the stored scale.
 * The input y is discarded.
 */
package app.effects2;

import function.Function1;
import geometry.Offset;
import geometry.Offset2;

public final class ScaleXTransform implements Function1 {
    public final float scale;

    public ScaleXTransform(float scale) {
        this.scale = scale;
    }

    @Override
    public Object invoke(Object o) {
        Offset2 offset = (Offset2) o;
        // The shift keeps the high 32 bits, which hold x. For an input x of 10 this gives about
        // 11.
        float x = Float.intBitsToFloat((int) (offset.packedValue >> 32)) * 1.1f;
        // x goes into the high 32 bits, y into the low 32 bits
        return new Offset((((long) Float.floatToRawIntBits(x)) << 32) | (Float.floatToRawIntBits(this.scale) & 0xFFFFFFFFL));
    }
}
