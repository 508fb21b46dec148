/*
 * Restart lambda that calls AnimatedPendingAction again with the lazy item scope, modifier,
 * pending action, elevation and two callbacks it captured, so Compose can recompose that item on
 * its own.
 */
package app.home.pendingactions;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import pending.actions.PendingAction;


import kotlin.jvm.functions.Function0;

public final class ShapeLambda implements Function2 {
    public final LazyItemScope colors;
    public final Modifier modifier;
    public final PendingAction shape;
    public final float elevation;
    public final Function0 onClick;
    public final Function0 content;
    /**
     * Changed bits from the original call, kept so each restart starts from the same stability
     * information.
     */
    public final int changed;

    public ShapeLambda(LazyItemScope colors, Modifier modifier, PendingAction shape, float elevation, Function0 onClick, Function0 content, int changed) {
        this.colors = colors;
        this.modifier = modifier;
        this.shape = shape;
        this.elevation = elevation;
        this.onClick = onClick;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Arguments must follow AnimatedPendingAction's parameter order; the force bit added by
        // changed | 1 makes the replay run rather than skip.
        PendingActionsKt.AnimatedPendingAction(this.colors, this.modifier, this.shape, this.elevation, this.onClick, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
