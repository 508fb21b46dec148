/*
 * Stores the arguments of a RangeSliderKt.RangeSlider call and replays it when invoked with a
 * Composer, always with flags from RecomposeScopeImplKt.updateChangedFlags(1). It has the same
 * fields as SliderRangeLambda minus the two masks, and it calls RangeSliderKt rather than
 * RangeSliderKt2, so nothing the caller passes affects the flags.
 */
package slider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class SliderStepsLambda implements Function2 {
    public final Modifier modifier;
    public final Float value;
    public final float maxValue;
    public final boolean enabled;
    public final boolean showSteps;
    public final Function1 onValueChange;
    public final Function0 onValueChangeFinished;
    /**
     * Reference to the caller's list, read by RangeSlider each time invoke runs.
     */
    public final List steps;
    public final DefaultSliderColors colors;
    public final SliderDimensions dimensions;
    public final float trackWidth;

    public SliderStepsLambda(Modifier modifier, Float value, float maxValue, boolean enabled, boolean showSteps, Function1 onValueChange, Function0 onValueChangeFinished, List steps, DefaultSliderColors colors, SliderDimensions dimensions, float trackWidth, int changed) {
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
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The Integer argument was cast above, but its value is not used; only the
        // constant-derived flags reach RangeSlider.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        RangeSliderKt.RangeSlider(this.modifier, this.value, this.maxValue, this.enabled, this.showSteps, this.onValueChange, this.onValueChangeFinished, this.steps, this.colors, this.dimensions, this.trackWidth, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
