package app.mind.session2;

import app.compose.LokiOverlayUiState;

import function.Function2;

import modifier.Modifier2;

import kotlin.jvm.functions.Function0;

import results.Unit;

import runtime.Composer;

import ui.common.PermissionEffects;

/**
 * Function2 that replays one AudioChatScreens.AudioChatContent call with the seven values captured
 * at construction.
 */
public final class SettingsDialogContent implements Function2 {
    public final Modifier2 modifier;
    public final LokiOverlayUiState state;
    public final boolean enabled;
    public final boolean visible;
    public final boolean checked;
    public final Function0 onClick;
    public final Function0 onDismiss;

    public SettingsDialogContent(final Modifier2 modifier, final LokiOverlayUiState state, final boolean enabled, final boolean visible, final boolean checked, final Function0 onClick, final Function0 onDismiss, final int n) {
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
        // The caller's changed argument is never read; the flag word always comes from the
        // constant 0x41, which has bit 0x1 set like the other replay classes.
        final int n = PermissionEffects.spreadBits(0x41);
        AudioChatScreens.AudioChatContent(this.modifier, this.state, this.enabled, this.visible, this.checked, this.onClick, this.onDismiss, composer, n);
        return Unit.INSTANCE;
    }
}
