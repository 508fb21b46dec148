package app.ui.modal;

import h1.Modifier2;

import SJ.F_2;

import ui.common.PermissionEffects;

import function.o;

import kotlin.jvm.functions.Function0;

/**
 * Holds the arguments for one ModalActions.showActions call so the call can be replayed later with
 * a composer. The constructor's changed value is not kept.
 */
public final class ActionRowBlock implements o {
    public final Modifier2 modifier;
    public final String label;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function0 onLongClick;

    public ActionRowBlock(final Modifier2 modifier, final String label, final boolean enabled, final Function0 onClick, final Function0 onLongClick, final int changed) {
        this.modifier = modifier;
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final S0.o composer = (S0.o)composerArg;
        ((Number)changedArg).intValue();
        // changedArg is only unboxed and never used. The call always gets spreadBits(1), whatever
        // the caller passed.
        ModalActions.showActions(this.modifier, this.label, this.enabled, this.onClick, this.onLongClick, composer, PermissionEffects.spreadBits(1));
        return F_2.a;
    }
}
