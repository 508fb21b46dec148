/*
 * Replays an ActivityCountBadge call with the captured modifier, visibility, count and two colors
 * when invoked with a Composer, ignoring the second argument.
 */
package activitycard.ui;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import kotlin.Unit;







public final class SwitchLambda implements Function2 {
    public final Modifier modifier;
    public final boolean isVisible;
    /**
     * Passed to ActivityCountBadge unchanged; no range or sign check happens here.
     */
    public final int count;
    /**
     * Held as Color objects and handed over in this order: background first, then text.
     */
    public final Color backgroundColor;
    public final Color textColor;
    public final int changedFlags;
    /**
     * Passed through as the callee's last argument without any bit being forced.
     */
    public final int defaultFlags;

    public SwitchLambda(Modifier modifier, boolean isVisible, int count,
                        Color backgroundColor, Color textColor,
                        int changedFlags, int defaultFlags) { super(); this.modifier = modifier; this.isVisible = isVisible; this.count = count; this.backgroundColor = backgroundColor; this.textColor = textColor; this.changedFlags = changedFlags; this.defaultFlags = defaultFlags; }

    @Override
    public final Object invoke(Object c, Object x) {
        final Composer composer = (Composer) c;
        // changedFlags gets its lowest bit set before RecomposeScopeImplKt.updateChangedFlags, e.g. 6 becomes 7. defaultFlags passes
        // unchanged.
        ActivityCardPartsKt.ActivityCountBadge(modifier, isVisible, count, backgroundColor, textColor, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
        return Unit.INSTANCE;
    }
}
