/*
 * Replays an ItemCardKt.ItemCard call, passing the captured modifier, config, enabled flag and
 * click handler along with the Composer that invoke receives. The second invoke argument is not
 * used.
 */
package activitycard.ui;



import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import activity.card.ActivityCardConfig;



import kotlin.jvm.functions.Function0;

public final class OutlinedFieldLambda implements Function2 {
    public final Modifier modifier;
    public final ActivityCardConfig config;
    public final boolean enabled;
    /**
     * Handed to ItemCard as-is; this class never calls it.
     */
    public final Function0 onClick;
    public final int changedFlags;
    /**
     * Forwarded as ItemCard's final parameter, separate from the changed mask.
     */
    public final int defaultFlags;

    public OutlinedFieldLambda(Modifier modifier, ActivityCardConfig config,
                               boolean enabled, Function0 onClick,
                               int changedFlags, int defaultFlags) { super(); this.modifier = modifier; this.config = config; this.enabled = enabled; this.onClick = onClick; this.changedFlags = changedFlags; this.defaultFlags = defaultFlags; }

    @Override
    public final Object invoke(Object c, Object x) {
        // changedFlags gets its lowest bit set before RecomposeScopeImplKt.updateChangedFlags, while defaultFlags is forwarded
        // unchanged.
        ItemCardKt.ItemCard(modifier, config, enabled, onClick, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
        return Unit.INSTANCE;
    }
}
