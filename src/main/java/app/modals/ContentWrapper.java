/*
 * Captures the arguments of a confirm/dismiss modal so the compose runtime can call it again later
 * as a two-argument function. Each call forwards the stored state, enabled flag and both callbacks
 * to ComposeUiUtils.ShowConfirmDismissModal.
 */
package app.modals;



import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import app.ui.util.ComposeUiUtils;


import kotlin.jvm.functions.Function0;

import modal.ModalComponentState;

public final class ContentWrapper implements Function2 {
    public final ModalComponentState state;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function0 onLongClick;
    /**
     * Changed flags captured at creation. invoke() derives the value it passes from this field,
     * not from changedArg.
     */
    public final int flags;

    public ContentWrapper(ModalComponentState state, boolean enabled, Function0 onClick, Function0 onLongClick, int flags) {
        this.state = state;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg is never read in this method.
        Composer composer = (Composer) composerArg;
        // The low bit of flags is always set before RecomposeScopeImplKt.updateChangedFlags, so flags 4 becomes 5.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ComposeUiUtils.ShowConfirmDismissModal(this.state, this.enabled, this.onClick, this.onLongClick, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
