package app.gradient;

import SJ.F_2;

import com.talratix.guarda.common.ui.components.backgrounds.gradientStyles.TopGradientStyle;

/**
 * Repeats one TopGradientBackground call with the stored style and flags.
 */
public final class TopGradientBackgroundWrapper implements iK.o {
    public final int $$changed;
    public final int $$default;
    public final TopGradientStyle $style;

    public TopGradientBackgroundWrapper(TopGradientStyle style, int changed, int defaults) {
        this.$style = style;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S0.o composer = (S0.o) composerArg;
        ((Number) changedArg).intValue();
        // The lowest bit of $$changed is set before Bp.h_2.j. $$default is passed unchanged.
        GradientBackgroundKt.TopGradientBackground(this.$style, composer, Bp.h_2.j(this.$$changed | 1), this.$$default);
        return F_2.a;
    }
}
