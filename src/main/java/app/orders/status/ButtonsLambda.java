/*
 * Re-renders ActionButtons with the modifier, enabled state and two callbacks it captured, when
 * called as a Function2 of Composer and Integer. The last constructor int is not stored, and the
 * Integer passed at invoke time is only type-checked.
 */
package app.orders.status;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ButtonsLambda implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final Function0 onConfirm;
    public final Function0 onDismiss;

    public ButtonsLambda(Modifier modifier, boolean enabled, Function0 onConfirm, Function0 onDismiss, int i) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Fixed flags with only the lowest bit set are passed, whatever Integer came in.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ActionButtonsKt.ActionButtons(this.modifier, this.enabled, this.onConfirm, this.onDismiss, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
