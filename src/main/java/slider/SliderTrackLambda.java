/*
 * Captures the arguments of a SliderKt.SliderThumbContent call and repeats it with the Composer
 * supplied to invoke. Its one stored mask, changed, goes through
 * RecomposeScopeImplKt.updateChangedFlags after bit 0 is set, and there is no defaults mask. The
 * Integer argument is only cast.
 */
package slider;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class SliderTrackLambda implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final float fraction;
    public final MutableInteractionSource interactionSource;
    public final DefaultSliderColors colors;
    /**
     * A long passed on as-is next to colors; this wrapper does not derive one from the other.
     */
    public final long color;
    public final SliderDimensions dimensions;
    /**
     * Fixed at construction, so a different pressed state needs a new wrapper.
     */
    public final boolean pressed;
    public final float size;
    public final int changed;

    public SliderTrackLambda(Modifier modifier, boolean enabled, float fraction, MutableInteractionSource interactionSource, DefaultSliderColors colors, long color, SliderDimensions dimensions, boolean pressed, float size, int changed) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.fraction = fraction;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.color = color;
        this.dimensions = dimensions;
        this.pressed = pressed;
        this.size = size;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int flags = this.changed;
        // Bit 0 is forced on in the stored flags before they are passed through RecomposeScopeImplKt.updateChangedFlags, whatever
        // the caller supplied.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // Fields go in declaration order, followed by the Composer and the derived mask.
        SliderKt.SliderThumbContent(this.modifier, this.enabled, this.fraction, this.interactionSource, this.colors, this.color, this.dimensions, this.pressed, this.size, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
