package app.gradient;

import h1.k_2;

import SJ.F_2;

import SJ.n_2;

/**
 * Repeats one GradientStopsLayer call. The stops array is kept by reference, not copied.
 */
public final class GradientStopsLayerWrapper implements iK.o {
    public final k_2 $modifier;
    public final float $radius;
    public final n_2[] $stops;

    public GradientStopsLayerWrapper(k_2 modifier, n_2[] stops, float radius, int flags) {
        this.$modifier = modifier;
        this.$stops = stops;
        this.$radius = radius;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S0.o composer = (S0.o) composerArg;
        ((Number) changedArg).intValue();
        // The last argument is the constant Bp.h_2.j(27697), the same for every instance.
        MemberIconKt.GradientStopsLayer(this.$modifier, this.$stops, this.$radius, composer, Bp.h_2.j(27697));
        return F_2.a;
    }
}
