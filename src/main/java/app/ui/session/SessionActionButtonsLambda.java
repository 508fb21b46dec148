/*
 * Adapts SessionActionButtons to Function2. The modifier, visibility, two callbacks and the
 * caller's changed flags are captured at construction, so the buttons can be rendered later as
 * Compose content.
 */
package app.ui.session;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;


public final class SessionActionButtonsLambda implements Function2 {
    public final Modifier modifier;
    public final boolean visible;
    public final Function0 onClick;
    public final Function0 onDismiss;
    public final int flags;

    public SessionActionButtonsLambda(Modifier modifier, boolean visible, Function0 onClick, Function0 onDismiss, int changedFlags) {
        this.modifier = modifier;
        this.visible = visible;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.flags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The stored flags with bit 0 set, so 0 becomes 1, are what updateChangedFlags transforms.
        // The invoke-time Integer counts only for its null and type check.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        SessionComposablesKt.SessionActionButtons(this.modifier, this.visible, this.onClick, this.onDismiss, composer, changed);
        return Unit.INSTANCE;
    }
}
