/*
 * Restart lambda for PendingActionContent: it keeps the modifier, three strings and two callbacks
 * from the first call and passes them back unchanged each time Compose restarts the scope.
 */
package app.home.pendingactions;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class TitleLambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final String label;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    /**
     * Original changed bits; invoke ignores its int argument and derives the flags from this value
     * instead.
     */
    public final int changed;

    public TitleLambda(Modifier modifier, String title, String subtitle, String label, Function0 onPrimary, Function0 onSecondary, int changed) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // onPrimary and onSecondary keep their captured order here, so swapping them would swap
        // which callback PendingActionContent receives in each position.
        PendingActionsKt.PendingActionContent(this.modifier, this.title, this.subtitle, this.label, this.onPrimary, this.onSecondary, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
