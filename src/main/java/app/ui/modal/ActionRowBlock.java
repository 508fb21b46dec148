/*
 * Stores a modifier, a label, an enabled flag and two click callbacks. On each invoke it passes
 * them to the modal actions composable with the composer supplied by the caller.
 */
package app.ui.modal;



import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;


import kotlin.jvm.functions.Function0;

public final class ActionRowBlock implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function0 onLongClick;

    public ActionRowBlock(final Modifier modifier, final String label, final boolean enabled, final Function0 onClick, final Function0 onLongClick, final int changed) {
        this.modifier = modifier;
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // The flags are a fixed updateChangedFlags(1), taken neither from the constructor nor from
        // the second argument, so the callee always gets bit 0x1.
        ModalActions.showActions(this.modifier, this.label, this.enabled, this.onClick, this.onLongClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
