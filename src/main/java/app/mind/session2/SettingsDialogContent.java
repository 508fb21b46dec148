/*
 * Captures the value arguments of a call to AudioChatScreens.AudioChatContent so the Compose
 * runtime can replay that call when it restarts this recompose scope. invoke casts its first
 * argument to the Composer and re-issues the call with the stored values.
 */
package app.mind.session2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.compose.LokiOverlayUiState;



import kotlin.jvm.functions.Function0;




public final class SettingsDialogContent implements Function2 {
    public final Modifier modifier;
    public final LokiOverlayUiState state;
    public final boolean enabled;
    public final boolean visible;
    public final boolean checked;
    public final Function0 onClick;
    public final Function0 onDismiss;

    public SettingsDialogContent(final Modifier modifier, final LokiOverlayUiState state, final boolean enabled, final boolean visible, final boolean checked, final Function0 onClick, final Function0 onDismiss, final int n) {
        super();
        this.modifier = modifier;
        this.state = state;
        this.enabled = enabled;
        this.visible = visible;
        this.checked = checked;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(final Object composerObject, final Object changedObject) {
        final Composer composer = (Composer) composerObject;
        // The mask comes from the constant 0x41 and not from invoke's incoming changed argument,
        // which is never read. Bit 0 is Compose's force flag, so the replayed call recomposes
        // instead of skipping.
        final int n = RecomposeScopeImplKt.updateChangedFlags(0x41);
        AudioChatScreens.AudioChatContent(this.modifier, this.state, this.enabled, this.visible, this.checked, this.onClick, this.onDismiss, composer, n);
        return Unit.INSTANCE;
    }
}
