/*
 * Holds one ActivityCard call, with its modifier, completion state, config and click handler, and
 * repeats it with the Composer passed as the first invoke argument.
 */
package activitycard.ui;



import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import activity.card.ActivityCardConfig;



import kotlin.jvm.functions.Function0;

public final class CardLambda implements Function2 {
    public final Modifier modifier;
    public final boolean isCompleted;
    public final ActivityCardConfig config;
    public final Function0 onClick;
    public final int changedFlags;

    public CardLambda(Modifier modifier, boolean isCompleted, ActivityCardConfig config,
                      Function0 onClick, int changedFlags) { super(); this.modifier = modifier; this.isCompleted = isCompleted; this.config = config; this.onClick = onClick; this.changedFlags = changedFlags; }

    @Override
    public final Object invoke(Object c, Object x) {
        final Composer composer = (Composer) c;
        // Arguments reach ActivityCard in constructor order, with the Composer and adjusted mask
        // appended. For example, a captured mask of 4 is sent as updateChangedFlags(5).
        ActivityCardPartsKt.ActivityCard(modifier, isCompleted, config, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
