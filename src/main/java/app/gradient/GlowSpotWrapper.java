package app.gradient;

import h1.k_2;

import SJ.F_2;

/**
 * Repeats one GlowSpot call with the stored modifier, color and center.
 */
public final class GlowSpotWrapper implements iK.o {
    public final float $centerX;
    public final float $centerY;
    public final long $color;
    public final k_2 $modifier;

    public GlowSpotWrapper(k_2 modifier, long color, float centerX, float centerY, int flags) {
        this.$modifier = modifier;
        this.$color = color;
        this.$centerX = centerX;
        this.$centerY = centerY;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S0.o composer = (S0.o) composerArg;
        ((Number) changedArg).intValue();
        // The last argument is the constant Bp.h_2.j(28033), the same for every instance.
        MemberIconKt.GlowSpot(this.$modifier, this.$color, this.$centerX, this.$centerY, composer, Bp.h_2.j(28033));
        return F_2.a;
    }
}
