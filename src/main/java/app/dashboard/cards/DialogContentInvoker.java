/*
 * Wraps a call to SectionCards.SectionCard as a two-argument function of a Composer and an
 * Integer, holding the card's enabled flag, payment data and update callback until it is invoked.
 */
package app.dashboard.cards;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import app.sections.UpdatePayment;


import function.k_2;


public final class DialogContentInvoker implements Function2 {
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
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The Integer argument is cast and discarded, and a null or non-Integer throws here, so
        // the flags passed on are always updateChangedFlags(1), whatever value arrived.
        SectionCards.INSTANCE.SectionCard(enabled, updatePayment, onUpdate, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
