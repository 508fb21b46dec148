/*
 * Behaves in one of two ways, chosen by mode. Mode 0 yields an Offset with x set to scale and y
 * set to 0. Any other mode writes the name padding and a Dp of scale into a Streaks and returns
 * Unit.
 */
package app.effects2;

import kotlin.Unit;
import app.interop.Streaks;
import function.Function1;
import geometry.Offset;
import geometry.Offset2;
import motion2.Dp;

public final class PaddingTransform implements Function1 {
    public final int mode;
    public final float scale;

    public PaddingTransform(float scale, int mode) {
        this.mode = mode;
        this.scale = scale;
    }

    @Override
    public Object invoke(Object o) {
        switch (this.mode) {
            case 0:
                Offset2 offset = (Offset2) o;
                // x goes into the high 32 bits, y into the low 32 bits
                return new Offset((((long) Float.floatToRawIntBits(this.scale)) << 32) | (Float.floatToRawIntBits(0.0f) & 0xFFFFFFFFL));
            default:
                // The argument must be a Streaks in this branch, and it is changed in place rather
                // than copied.
                Streaks streaks = (Streaks) o;
                streaks.name = "padding";
                streaks.value = new Dp(this.scale);
                return Unit.INSTANCE;
        }
    }
}
