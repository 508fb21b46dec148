/*
 * Toggles which index a StateHolder's nullable Integer state holds: invoking sets the state to
 * $index, or clears it to null when $index is already stored.
 */
package app.onboarding.ui;

import kotlin.Unit;
import S0.p1_2;


import kotlin.jvm.functions.Function0;

public final class ToggleValueAction implements Function0 {
    public final /* synthetic */ StateHolder $stateHolder;
    public final /* synthetic */ int $index;

    public ToggleValueAction(StateHolder stateHolder, int i) {
        this.$stateHolder = stateHolder;
        this.$index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        p1_2 readOnlyState = this.$stateHolder.value;
        Integer num = (Integer) readOnlyState.getValue();
        int i = this.$index;
        // With $index 3, a stored 3 becomes null, while a stored null or 5 becomes 3.
        readOnlyState.setValue((num == null || num.intValue() != i) ? Integer.valueOf(i) : null);
        return Unit.INSTANCE;
    }
}
