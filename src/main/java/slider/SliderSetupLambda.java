/*
 * Holds the arguments for one SliderKt.SliderTrackContent call and repeats that call with a
 * supplied Composer. Flags are never taken from the caller: each run passes
 * RecomposeScopeImplKt.updateChangedFlags of the constant 1, and the Integer argument is only
 * cast.
 */
package slider;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import java.util.List;

public final class SliderSetupLambda implements Function2 {
    public final boolean enabled;
    public final boolean stepsVisible;
    public final boolean labelVisible;
    /**
     * Stored as given and forwarded; this wrapper does no clamping to 0..1.
     */
    public final float fraction;
    /**
     * Holds the reference given to the constructor, so later changes to that list are seen the
     * next time invoke runs.
     */
    public final List tickFractions;
    public final DefaultSliderColors colors;
    public final SliderDimensions dimensions;
    public final float trackHeight;
    public final MutableInteractionSource interactionSource;
    public final boolean thumbVisible;
    public final Modifier modifier;
    public final Function0 thumbContent;

    public SliderSetupLambda(boolean enabled, boolean stepsVisible, boolean labelVisible, float fraction, List tickFractions, DefaultSliderColors colors, SliderDimensions dimensions, float trackHeight, MutableInteractionSource interactionSource, boolean thumbVisible, Modifier modifier, Function0 thumbContent, int changed) {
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
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments are positional. Swapping any of the boolean arguments (enabled, stepsVisible,
        // labelVisible, thumbVisible) would still compile and change behaviour, so keep this order
        // in step with SliderTrackContent.
        SliderKt.SliderTrackContent(this.enabled, this.stepsVisible, this.labelVisible, this.fraction, this.tickFractions, this.colors, this.dimensions, this.trackHeight, this.interactionSource, this.thumbVisible, this.modifier, this.thumbContent, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
