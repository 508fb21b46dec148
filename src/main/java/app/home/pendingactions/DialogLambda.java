/*
 * Restart lambda that calls PendingActionsList again with the same captured arguments each time
 * Compose recomposes its scope. It takes the Composer and an int from the runtime, ignores the
 * int, and returns Unit.
 */
package app.home.pendingactions;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import pending.actions.PendingActions;


public final class DialogLambda implements Function2 {
    public final Modifier modifier;
    public final PendingActions state;
    public final boolean enabled;
    public final LazyListState colors;
    public final Function1 onDismiss;
    public final Function1 onConfirm;
    /**
     * Changed bits from the first call; every restart derives its flags from this value and not
     * from the int passed to invoke.
     */
    public final int changed;
    public final int defaults;

    public DialogLambda(Modifier modifier, PendingActions state, boolean enabled, LazyListState colors, Function1 onDismiss, Function1 onConfirm, int changed, int defaults) {
        this.modifier = modifier;
        this.state = state;
        this.enabled = enabled;
        this.colors = colors;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Or-ing in 1 sets the force bit before updateChangedFlags, so the restarted call
        // recomposes instead of skipping; defaults is passed through unchanged so the same
        // parameters keep their default values.
        PendingActionsKt.PendingActionsList(this.modifier, this.state, this.enabled, this.colors, this.onDismiss, this.onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
