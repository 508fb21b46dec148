/*
 * Captures every argument of an ActivityIconButton call (config, modifier, completion and enabled
 * states, tag style and click handler) along with two masks. It replays that call with the
 * Composer given to invoke. The second invoke argument is ignored, and Unit.INSTANCE is always
 * returned.
 */
package activitycard.ui;



import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import activity.card.ActivityCardConfig;



import kotlin.jvm.functions.Function0;

public final class IconButtonLambda implements Function2 {
    public final ActivityCardConfig config;
    public final Modifier modifier;
    public final boolean isCompleted;
    public final boolean isEnabled;
    public final TagStyle tagStyle;
    public final Function0 onClick;
    public final int changedFlags;
    /**
     * Passed untouched as the callee's last parameter. Unlike changedFlags, it gets no forced bit
     * and no updateChangedFlags call.
     */
    public final int defaultFlags;

    public IconButtonLambda(ActivityCardConfig config, Modifier modifier,
                            boolean isCompleted, boolean isEnabled, TagStyle tagStyle,
                            Function0 onClick, int changedFlags,
                            int defaultFlags) { super(); this.config = config; this.modifier = modifier; this.isCompleted = isCompleted; this.isEnabled = isEnabled; this.tagStyle = tagStyle; this.onClick = onClick; this.changedFlags = changedFlags; this.defaultFlags = defaultFlags; }

    @Override
    public final Object invoke(Object c, Object x) {
        final Composer composer = (Composer) c;
        // changedFlags has its lowest bit set before RecomposeScopeImplKt.updateChangedFlags (e.g. 2 becomes 3), while defaultFlags
        // passes unchanged as the last argument.
        ActivityCardKt.ActivityIconButton(config, modifier, isCompleted, isEnabled, tagStyle, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
        return Unit.INSTANCE;
    }
}
