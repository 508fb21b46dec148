/*
 * Scales a Float by the captured factor and returns a boxed result; for example, 2.0 with $spacing
 * 1.5 gives 3.0.
 */
package app.ui.components4;

import kotlin.jvm.functions.Function1;


public final class FloatMultiplier implements Function1 {
    public final float $spacing;

    public FloatMultiplier(float spacing) {
        this.$spacing = spacing;
    }

    /**
     * A null argument throws NullPointerException when it is unboxed.
     */
    public final Float invoke(Float value) {
        return Float.valueOf(value.floatValue() * this.$spacing);
    }

    @Override
    public Object invoke(Object object) {
        return this.invoke((Float)object);
    }
}
