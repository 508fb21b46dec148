/*
 * Stores the arguments of PlanPreviewScreen.StatusRow together with the caller's changed bits, and
 * calls StatusRow again with each Composer passed to invoke.
 */
package app.screens;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenStatusLambda implements Function2 {
    public final Modifier modifier;
    public final boolean active;
    public final int current;
    public final int total;
    /**
     * Caller's bits, not read until invoke, where the low bit is added.
     */
    public final int changed;

    public ScreenStatusLambda(Modifier modifier, boolean active, int current, int total, int changed) {
        this.modifier = modifier;
        this.active = active;
        this.current = current;
        this.total = total;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // ORing 1 keeps the stored bits and sets the low one; for example, a stored 6 becomes 7
        // before the update.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PlanPreviewScreen.StatusRow(this.modifier, this.active, this.current, this.total, composer, flags);
        return Unit.INSTANCE;
    }
}
