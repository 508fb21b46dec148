/*
 * Holds the arguments for CameraDeniedScreenKt.CameraDeniedScreen and replays them whenever
 * Compose invokes this Function2 with a Composer. The modifier, ui state, enabled flag and five
 * callbacks are fixed at construction, so a change needs a new instance.
 */
package app.ui.permission;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class WheelSheet implements kotlin.jvm.functions.Function2 {

    public final Modifier modifier;

    /**
     * Named listener but typed as CameraDeniedContentUiState; passed as the screen's second
     * argument.
     */
    public final CameraDeniedContentUiState listener;

    public final boolean enabled;

    public final Function0 onConfirm;

    public final Function0 onCancel;

    public final Function0 onSelect;

    public final Function0 onReset;

    public final Function0 onDismiss;

    /**
     * flags is accepted but not stored; the changed flags forwarded by invoke are computed there
     * instead.
     */
    public WheelSheet(Modifier modifier, CameraDeniedContentUiState listener, boolean enabled, Function0 onConfirm, Function0 onCancel, Function0 onSelect, Function0 onReset, Function0 onDismiss, int flags) {
        this.modifier = modifier;
        this.listener = listener;
        this.enabled = enabled;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onSelect = onSelect;
        this.onReset = onReset;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The changed flags always come from RecomposeScopeImplKt.updateChangedFlags(1) and never from obj2.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The callbacks go out in the order onConfirm, onCancel, onSelect, onReset, onDismiss,
        // matching the constructor; reordering either side changes which callback lands in which
        // parameter.
        CameraDeniedScreenKt.CameraDeniedScreen(this.modifier, this.listener, this.enabled, this.onConfirm, this.onCancel, this.onSelect, this.onReset, this.onDismiss, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
