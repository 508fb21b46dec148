package slider;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Holds the arguments for RangeSliderKt2.RangeSlider so it can be called again with a new
 * composer. Both changed and defaults are stored.
 */
public final class SliderRangeLambda implements iK.o {
    public final h1.k_2 modifier;
    public final Float value;
    public final float maxValue;
    public final boolean enabled;
    public final boolean showSteps;
    public final iK.k_2 onValueChange;
    public final Function0 onValueChangeFinished;
    public final List steps;
    public final DefaultSliderColors colors;
    public final SliderDimensions dimensions;
    public final float trackWidth;
    public final int changed;
    public final int defaults;

    public SliderRangeLambda(h1.k_2 modifier, Float value, float maxValue, boolean enabled, boolean showSteps, iK.k_2 onValueChange, Function0 onValueChangeFinished, List steps, DefaultSliderColors colors, SliderDimensions dimensions, float trackWidth, int changed, int defaults) {
        this.modifier = modifier;
        this.value = value;
        this.maxValue = maxValue;
        this.enabled = enabled;
        this.showSteps = showSteps;
        this.onValueChange = onValueChange;
        this.onValueChangeFinished = onValueChangeFinished;
        this.steps = steps;
        this.colors = colors;
        this.dimensions = dimensions;
        this.trackWidth = trackWidth;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S0.o composer = (S0.o) composerArg;
        ((Integer) changedArg).getClass();
        int flags = this.changed;
        // Bit 0 is forced on in changed.
        int changedFlags = Bp.h_2.j(flags | 1);
        // defaults is passed as stored, without going through Bp.h_2.j as changed does.
        RangeSliderKt2.RangeSlider(this.modifier, this.value, this.maxValue, this.enabled, this.showSteps, this.onValueChange, this.onValueChangeFinished, this.steps, this.colors, this.dimensions, this.trackWidth, composer, changedFlags, this.defaults);
        return SJ.F_2.a;
    }
}
