/*
 * Wraps an ActivityChip call from ActivityCardKt, capturing its config, tag visibility, modifier,
 * enabled flag, tag style and click handler. Each invoke replays that call, and the second
 * argument is unused.
 */
package activitycard.ui;



import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import activity.card.ActivityCardConfig;



import kotlin.jvm.functions.Function0;

public final class ChipLambda implements Function2 {
    public final ActivityCardConfig config;
    public final boolean showTags;
    public final Modifier modifier;
    public final boolean enabled;
    public final TagStyle tagStyle;
    public final Function0 onClick;
    public final int changedFlags;

    public ChipLambda(ActivityCardConfig config, boolean showTags, Modifier modifier,
                      boolean enabled, TagStyle tagStyle, Function0 onClick,
                      int changedFlags) { super(); this.config = config; this.showTags = showTags; this.modifier = modifier; this.enabled = enabled; this.tagStyle = tagStyle; this.onClick = onClick; this.changedFlags = changedFlags; }

    @Override
    public final Object invoke(Object c, Object x) {
        final Composer composer = (Composer) c;
        // Only the Composer comes from the caller. Every other argument is the one captured at
        // construction, so changing what the chip shows means building a new ChipLambda.
        ActivityCardKt.ActivityChip(config, showTags, modifier, enabled, tagStyle, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
