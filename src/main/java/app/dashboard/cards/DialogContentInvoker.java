package app.dashboard.cards;

import app.sections.UpdatePayment;

import SJ.F_2;

import function.k_2;
import function.o;

import ui.common.PermissionEffects;

public final class DialogContentInvoker implements o {
    public final boolean enabled;
    public final UpdatePayment updatePayment;
    public final k_2 onUpdate;

    public DialogContentInvoker(boolean enabled, UpdatePayment updatePayment, k_2 onUpdate, int i) {
        this.enabled = enabled;
        this.updatePayment = updatePayment;
        this.onUpdate = onUpdate;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The Integer cast below throws ClassCastException on a non-Integer and
        // NullPointerException on null. Its value is otherwise unused.
        S0.o composer = (S0.o) composerObj;
        ((Integer) changedObj).getClass();
        // The constructor's trailing int is not kept, so the flags here are always built from 1
        // alone.
        SectionCards.SectionCard(enabled, updatePayment, onUpdate, composer, PermissionEffects.spreadBits(1));
        return F_2.a;
    }
}
