package app.gradient;

import SJ.F_2;

/**
 * Repeats one RadialGlow call with a stored color and position. The long color is passed
 * unchanged.
 */
public final class GradientLongWrapper implements iK.o {
    public final float $centerX;
    public final float $centerY;
    public final long $color;
    public final float $radius;

    public GradientLongWrapper(long color, float centerX, float centerY, float radius, int flags) {
        this.$color = color;
        this.$centerX = centerX;
        this.$centerY = centerY;
        this.$radius = radius;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S0.o composer = (S0.o) composerArg;
        ((Number) changedArg).intValue();
        // The last argument is always the constant Bp.h_2.j(3505), not taken from any field.
        GradientBackgroundKt.RadialGlow(this.$color, this.$centerX, this.$centerY, this.$radius, composer, Bp.h_2.j(3505));
        return F_2.a;
    }
}
