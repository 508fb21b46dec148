package slider;

import java.util.List;

/**
 * Holds every argument of SliderKt.SliderTrackContent so the call can be repeated with a new
 * composer. The constructor's changed argument is not stored.
 */
public final class SliderSetupLambda implements iK.o {
    public final boolean enabled;
    public final boolean stepsVisible;
    public final boolean labelVisible;
    public final float fraction;
    public final List tickFractions;
    public final DefaultSliderColors colors;
    public final SliderDimensions dimensions;
    public final float trackHeight;
    public final r0.l_2 interactionSource;
    public final boolean thumbVisible;
    public final h1.k_2 modifier;
    public final iK.f_2 thumbContent;

    public SliderSetupLambda(boolean enabled, boolean stepsVisible, boolean labelVisible, float fraction, List tickFractions, DefaultSliderColors colors, SliderDimensions dimensions, float trackHeight, r0.l_2 interactionSource, boolean thumbVisible, h1.k_2 modifier, iK.f_2 thumbContent, int changed) {
        this.enabled = enabled;
        this.stepsVisible = stepsVisible;
        this.labelVisible = labelVisible;
        this.fraction = fraction;
        this.tickFractions = tickFractions;
        this.colors = colors;
        this.dimensions = dimensions;
        this.trackHeight = trackHeight;
        this.interactionSource = interactionSource;
        this.thumbVisible = thumbVisible;
        this.modifier = modifier;
        this.thumbContent = thumbContent;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S0.o composer = (S0.o) composerArg;
        ((Integer) changedArg).getClass();
        // The flags passed on are always built from the fixed value 1. Flags the caller gave at
        // construction have no effect on the repeated call.
        int changedFlags = Bp.h_2.j(1);
        SliderKt.SliderTrackContent(this.enabled, this.stepsVisible, this.labelVisible, this.fraction, this.tickFractions, this.colors, this.dimensions, this.trackHeight, this.interactionSource, this.thumbVisible, this.modifier, this.thumbContent, composer, changedFlags);
        return SJ.F_2.a;
    }
}
