/*
 * Runs one of two callbacks when invoked with no arguments. If a SessionInfo slot was captured, it
 * goes to onSlotSelected; otherwise onDone runs.
 */
package app.session.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import exercise.results.SessionInfo;
import kotlin.jvm.functions.Function0;

public final class ComposableSlotAction implements Function0 {
    public final SessionInfo $slot;
    public final Function0 $onDone;
    public final Function1 $onSlotSelected;

    public ComposableSlotAction(SessionInfo slot, Function0 onDone, Function1 onSlotSelected) {
        this.$slot = slot;
        this.$onDone = onDone;
        this.$onSlotSelected = onSlotSelected;
    }

    @Override
    public final Object invoke() {
        SessionInfo slot = this.$slot;
        // Exactly one callback runs per call, and a null slot never reaches onSlotSelected.
        if (slot != null) {
            this.$onSlotSelected.invoke(slot);
        } else {
            this.$onDone.invoke();
        }
        return Unit.INSTANCE;
    }
}
