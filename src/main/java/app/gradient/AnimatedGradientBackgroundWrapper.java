package app.gradient;

import SJ.F_2;

import kotlin.jvm.functions.Function0;

/**
 * Captures the arguments of one AnimatedGradientBackground call so invoke can repeat it with the
 * composer it receives.
 */
public final class AnimatedGradientBackgroundWrapper implements iK.o {
    public final int $$changed;
    public final int $$default;
    public final GradientSpec $spec;
    public final Function0 $content;

    public AnimatedGradientBackgroundWrapper(GradientSpec spec, Function0 content, int changed, int defaults) {
        this.$spec = spec;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S0.o composer = (S0.o) composerArg;
        ((Number) changedArg).intValue();
        // The lowest bit of $$changed is set before Bp.h_2.j. $$default is passed unchanged.
        AnimatedGradientBackgroundKt.AnimatedGradientBackground(this.$spec, this.$content, composer, Bp.h_2.j(this.$$changed | 1), this.$$default);
        return F_2.a;
    }
}
