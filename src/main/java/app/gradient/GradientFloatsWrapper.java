package app.gradient;

import SJ.F_2;

import SJ.n_2;

/**
 * Repeats one ColorStopsGlow call. The stops array is kept by reference, so later changes to it
 * appear in the next call.
 */
public final class GradientFloatsWrapper implements iK.o {
    public final float $centerX;
    public final float $centerY;
    public final float $radius;
    public final n_2[] $stops;

    public GradientFloatsWrapper(n_2[] stops, float centerX, float centerY, float radius, int flags) {
        this.$stops = stops;
        this.$centerX = centerX;
        this.$centerY = centerY;
        this.$radius = radius;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S0.o composer = (S0.o) composerArg;
        ((Number) changedArg).intValue();
        // The last argument is always Bp.h_2.j(1), the same for every instance.
        GradientBackgroundKt.ColorStopsGlow(this.$stops, this.$centerX, this.$centerY, this.$radius, composer, Bp.h_2.j(1));
        return F_2.a;
    }
}
