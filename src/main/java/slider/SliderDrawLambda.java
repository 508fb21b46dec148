package slider;

import S0.t0_2;

/**
 * Holds the arguments for SliderKt.SliderLabel so it can be called again with a new composer.
 */
public final class SliderDrawLambda implements iK.o {
    public final iK.k_2 transform;
    public final oK.f_2 valueRange;
    public final t0_2 displayedValue;
    public final float value;

    public SliderDrawLambda(iK.k_2 transform, oK.f_2 valueRange, t0_2 displayedValue, float value, int changed) {
        this.transform = transform;
        this.valueRange = valueRange;
        this.displayedValue = displayedValue;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S0.o composer = (S0.o) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming changed value is never used. Its cast throws if it is not an Integer, and
        // the flags are always built from 385.
        int changedFlags = Bp.h_2.j(385);
        SliderKt.SliderLabel(this.transform, this.valueRange, this.displayedValue, this.value, composer, changedFlags);
        return SJ.F_2.a;
    }
}
