/*
 * Replays a SliderKt.SliderTickMarks call from stored arguments, using the Composer it is invoked
 * with. Both caller-supplied masks are kept. changed is sent with bit 0 set and passed through
 * RecomposeScopeImplKt.updateChangedFlags, and defaults is sent unchanged. The Integer argument is
 * cast and otherwise ignored.
 */
package slider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import java.util.List;

public final class SliderThumbLambda implements Function2 {
    public final Modifier modifier;
    public final DefaultSliderColors colors;
    public final boolean enabled;
    public final float fraction;
    public final List tickFractions;
    public final float thumbWidth;
    public final float trackHeight;
    public final float tickSize;
    /**
     * Forwarded together with tickFractions and tickSize; this wrapper does not check them against
     * each other.
     */
    public final boolean showTicks;
    public final Function0 thumbContent;
    /**
     * For example, a stored 6 is sent as 7 before updateChangedFlags.
     */
    public final int changed;
    public final int defaults;

    public SliderThumbLambda(Modifier modifier, DefaultSliderColors colors, boolean enabled, float fraction, List tickFractions, float thumbWidth, float trackHeight, float tickSize, boolean showTicks, Function0 thumbContent, int changed, int defaults) {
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
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int flags = this.changed;
        // Bit 0 is forced on for changed only. defaults skips RecomposeScopeImplKt.updateChangedFlags, so its
        // bits stay exactly as given.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // fraction and tickFractions are final and passed as stored, so a different thumb position
        // reaches SliderTickMarks only through a new wrapper.
        SliderKt.SliderTickMarks(this.modifier, this.colors, this.enabled, this.fraction, this.tickFractions, this.thumbWidth, this.trackHeight, this.tickSize, this.showTicks, this.thumbContent, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
