/*
 * Replays a RangeSliderKt2.RangeSlider call from stored arguments when invoked with a Composer. It
 * carries two masks. changed is forced to have bit 0 set and is passed through
 * RecomposeScopeImplKt.updateChangedFlags, while defaults is handed to RangeSlider exactly as
 * stored. The Integer argument is cast, but its value is ignored.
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

public final class SliderRangeLambda implements Function2 {
    public final Modifier modifier;
    public final Float value;
    public final float maxValue;
    public final boolean enabled;
    public final boolean showSteps;
    public final Function1 onValueChange;
    public final Function0 onValueChangeFinished;
    /**
     * Passed to RangeSlider by reference; this wrapper never reads or changes the list.
     */
    public final List steps;
    public final DefaultSliderColors colors;
    public final SliderDimensions dimensions;
    public final float trackWidth;
    /**
     * Bit 0 is added on every invoke, so a stored 4 goes in as 5.
     */
    public final int changed;
    /**
     * Forwarded as-is on every call, so each run of the wrapper sees the same defaults value.
     */
    public final int defaults;

    public SliderRangeLambda(Modifier modifier, Float value, float maxValue, boolean enabled, boolean showSteps, Function1 onValueChange, Function0 onValueChangeFinished, List steps, DefaultSliderColors colors, SliderDimensions dimensions, float trackWidth, int changed, int defaults) {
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
        // The cast on the next line comes first, so a wrong argument type stops the call before
        // RangeSlider is reached.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int flags = this.changed;
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // defaults is passed as stored, without going through RecomposeScopeImplKt.updateChangedFlags as changed does.
        RangeSliderKt2.RangeSlider(this.modifier, this.value, this.maxValue, this.enabled, this.showSteps, this.onValueChange, this.onValueChangeFinished, this.steps, this.colors, this.dimensions, this.trackWidth, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
