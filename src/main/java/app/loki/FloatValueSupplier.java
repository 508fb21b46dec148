/*
 * Reads the shared ProgressAnimatable as a boxed Float on demand, with switching_field choosing
 * the source: 0 reads currentProgress(), and any other value reads getValue() as a Number.
 */
package app.loki;

import animation.ProgressAnimatable;

import kotlin.jvm.functions.Function0;

public final class FloatValueSupplier implements Function0 {
    public final int switching_field;
    public final ProgressAnimatable animatable;

    public FloatValueSupplier(ProgressAnimatable progressAnimatable, int i) {
        this.switching_field = i;
        this.animatable = progressAnimatable;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return Float.valueOf(this.animatable.currentProgress());
            default:
                // Throws ClassCastException if getValue() does not return a Number.
                return Float.valueOf(((Number) this.animatable.getValue()).floatValue());
        }
    }
}
