/*
 * Holds the modifier, config, dismiss callback and change mask for
 * ActivityCardKt.drawActivityCard, and replays that call each time invoke receives a Composer; the
 * fields are final, so every replay uses the same inputs.
 */
package app.activitycard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import activity.card.ActivityCardConfig;

import kotlin.jvm.functions.Function0;

public final class CallbackComposeLambda implements Function2 {
    public final Modifier target;
    public final ActivityCardConfig block;
    public final Function0 onDismiss;
    public final int flags;

    public CallbackComposeLambda(Modifier content, ActivityCardConfig activityState, Function0 onRetry, int snapX) {
        this.target = content;
        this.block = activityState;
        this.onDismiss = onRetry;
        this.flags = snapX;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored mask is ORed with 1 before updateChangedFlags, so a stored 0 becomes 1 and 6
        // becomes 7; the Integer argument is only cast and null-checked, never read.
        ActivityCardKt.drawActivityCard(this.target, this.block, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
