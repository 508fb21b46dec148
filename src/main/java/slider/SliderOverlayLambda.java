/*
 * Keeps every argument of a SliderKt.SliderWithSteps call, including its own changed and defaults
 * bitmasks, and replays the call when invoked with a Composer. It derives both flag arguments from
 * the stored masks rather than from a constant. changed gets bit 0 set and is passed through
 * RecomposeScopeImplKt.updateChangedFlags, while defaults goes through the same function with no
 * bit added. The Integer argument is cast but never read.
 */
package slider;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class SliderOverlayLambda implements Function2 {
    public final Float value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean showSteps;
    public final boolean showLabel;
    public final boolean showTicks;
    public final oK.f_2 valueRange;
    public final float thumbSize;
    public final int stepCount;
    public final Function0 onValueChangeFinished;
    public final MutableInteractionSource interactionSource;
    public final DefaultSliderColors colors;
    public final SliderDimensions dimensions;
    public final Function0 thumbContent;
    /**
     * Caller-supplied bitmask. invoke sets bit 0 before use, so a stored 0 and a stored 1 both go
     * in as 1.
     */
    public final int changed;
    /**
     * Second bitmask. Unlike changed, it reaches updateChangedFlags with its bits untouched.
     */
    public final int defaults;

    public SliderOverlayLambda(Float value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean showSteps, boolean showLabel, boolean showTicks, oK.f_2 valueRange, float thumbSize, int stepCount, Function0 onValueChangeFinished, MutableInteractionSource interactionSource, DefaultSliderColors colors, SliderDimensions dimensions, Function0 thumbContent, int changed, int defaults) {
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
        // The Composer given at call time is the one passed on; no Composer is kept in the fields.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int flags = this.changed;
        // Bit 0 is forced on in changed before RecomposeScopeImplKt.updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        int defaultFlags = RecomposeScopeImplKt.updateChangedFlags(this.defaults);
        // Argument order must match SliderWithSteps: the stored fields first, then the Composer,
        // then the two derived masks.
        SliderKt.SliderWithSteps(this.value, this.onValueChange, this.modifier, this.enabled, this.showSteps, this.showLabel, this.showTicks, this.valueRange, this.thumbSize, this.stepCount, this.onValueChangeFinished, this.interactionSource, this.colors, this.dimensions, this.thumbContent, composer, changedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
