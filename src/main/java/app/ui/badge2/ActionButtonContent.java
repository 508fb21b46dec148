package app.ui.badge2;

import modifier.Modifier2;

import modal.ModalComponentState;

import app.badges3.Badge;

import function.Function2;

import kotlin.jvm.functions.Function0;

import results.Unit;

import runtime.Composer;

import ui.common.PermissionEffects;

/**
 * Replays BadgeComposables.BadgeModal with the seven captured values, in constructor order.
 */
public final class ActionButtonContent implements Function2 {
    public final Modifier2 modifier;
    public final ModalComponentState state;
    public final int flags;
    public final String label;
    public final Badge icon;
    public final Function0 onClick;
    public final Function0 onLongClick;

    public ActionButtonContent(final Modifier2 modifier, final ModalComponentState state, final int flags, final String label, final Badge icon, final Function0 onClick, final Function0 onLongClick, final int n) {
        super();
        this.modifier = modifier;
        this.state = state;
        this.flags = flags;
        this.label = label;
        this.icon = icon;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object invoke(final Object composerObject, final Object changedObject) {
        final Composer composer = (Composer) composerObject;
        // The flag word comes from the constant 1, not from flags; flags reaches BadgeModal only
        // as an ordinary argument, and changedObject is ignored.
        final int n = PermissionEffects.spreadBits(1);
        BadgeComposables.BadgeModal(this.modifier, this.state, this.flags, this.label, this.icon, this.onClick, this.onLongClick, composer, n);
        return Unit.INSTANCE;
    }
}
