package slider;

import kotlin.jvm.functions.Function0;

/**
 * Holds all arguments of SliderKt.SliderWithSteps so the call can be repeated with a new composer.
 * The stored changed and defaults flags are carried into every repeated call, so the caller's
 * original flag bits still reach SliderWithSteps.
 */
public final class SliderOverlayLambda implements iK.o {
    public final Float value;
    public final iK.k_2 onValueChange;
    public final h1.k_2 modifier;
    public final boolean enabled;
    public final boolean showSteps;
    public final boolean showLabel;
    public final boolean showTicks;
    public final oK.f_2 valueRange;
    public final float thumbSize;
    public final int stepCount;
    public final Function0 onValueChangeFinished;
    public final r0.l_2 interactionSource;
    public final DefaultSliderColors colors;
    public final SliderDimensions dimensions;
    public final iK.f_2 thumbContent;
    public final int changed;
    public final int defaults;

    public SliderOverlayLambda(Float value, iK.k_2 onValueChange, h1.k_2 modifier, boolean enabled, boolean showSteps, boolean showLabel, boolean showTicks, oK.f_2 valueRange, float thumbSize, int stepCount, Function0 onValueChangeFinished, r0.l_2 interactionSource, DefaultSliderColors colors, SliderDimensions dimensions, iK.f_2 thumbContent, int changed, int defaults) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.showSteps = showSteps;
        this.showLabel = showLabel;
        this.showTicks = showTicks;
        this.valueRange = valueRange;
        this.thumbSize = thumbSize;
        this.stepCount = stepCount;
        this.onValueChangeFinished = onValueChangeFinished;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.dimensions = dimensions;
        this.thumbContent = thumbContent;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S0.o composer = (S0.o) composerArg;
        ((Integer) changedArg).getClass();
        int flags = this.changed;
        // Bit 0 is forced on in changed before Bp.h_2.j.
        int changedFlags = Bp.h_2.j(flags | 1);
        // Unlike changed, defaults gets no forced bit.
        int defaultFlags = Bp.h_2.j(this.defaults);
        // The argument order must match the SliderWithSteps signature.
        SliderKt.SliderWithSteps(this.value, this.onValueChange, this.modifier, this.enabled, this.showSteps, this.showLabel, this.showTicks, this.valueRange, this.thumbSize, this.stepCount, this.onValueChangeFinished, this.interactionSource, this.colors, this.dimensions, this.thumbContent, composer, changedFlags, defaultFlags);
        return SJ.F_2.a;
    }
}
