package slider;

import java.util.List;

/**
 * Holds the arguments for SliderKt.SliderTickMarks so it can be called again. Both changed and
 * defaults are stored.
 */
public final class SliderThumbLambda implements iK.o {
    public final h1.k_2 modifier;
    public final DefaultSliderColors colors;
    public final boolean enabled;
    public final float fraction;
    public final List tickFractions;
    public final float thumbWidth;
    public final float trackHeight;
    public final float tickSize;
    public final boolean showTicks;
    public final iK.f_2 thumbContent;
    public final int changed;
    public final int defaults;

    public SliderThumbLambda(h1.k_2 modifier, DefaultSliderColors colors, boolean enabled, float fraction, List tickFractions, float thumbWidth, float trackHeight, float tickSize, boolean showTicks, iK.f_2 thumbContent, int changed, int defaults) {
        this.modifier = modifier;
        this.colors = colors;
        this.enabled = enabled;
        this.fraction = fraction;
        this.tickFractions = tickFractions;
        this.thumbWidth = thumbWidth;
        this.trackHeight = trackHeight;
        this.tickSize = tickSize;
        this.showTicks = showTicks;
        this.thumbContent = thumbContent;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S0.o composer = (S0.o) composerArg;
        ((Integer) changedArg).getClass();
        int flags = this.changed;
        // Bit 0 is forced on for changed only. defaults goes through Bp.h_2.j unchanged, so its
        // bits stay exactly as given.
        int changedFlags = Bp.h_2.j(flags | 1);
        int defaultFlags = Bp.h_2.j(this.defaults);
        SliderKt.SliderTickMarks(this.modifier, this.colors, this.enabled, this.fraction, this.tickFractions, this.thumbWidth, this.trackHeight, this.tickSize, this.showTicks, this.thumbContent, composer, changedFlags, defaultFlags);
        return SJ.F_2.a;
    }
}
