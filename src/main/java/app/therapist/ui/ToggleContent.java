package app.therapist.ui;

import results.Unit;

import function.Function2;

import runtime.Composer;

import ui.common.PermissionEffects;

/**
 * Shows the consent notice for the captured enabled flag. The constructor's int argument is not
 * stored.
 */
public final class ToggleContent implements Function2 {
    public final boolean enabled;

    public ToggleContent(boolean enabled, int i) {
        this.enabled = enabled;
    }

    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer)o;
        ((Integer)o1).intValue();
        int updatedFlags = PermissionEffects.spreadBits(1);
        ConsentNoticeKt.consentNotice(((Boolean)this.enabled).booleanValue(), composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
