/*
 * Collapses the bottom sheet and then reports the captured int to a callback, as one no-argument
 * action.
 */
package app.cbt.msat;


import kotlin.Unit;
import function.Function1;

import kotlin.jvm.functions.Function0;

import sheet.BottomSheetState;

public final class ToggleAndNotifyAction implements Function0 {
    public final int value;
    public final BottomSheetState owner;
    public final Function1 onChanged;

    public ToggleAndNotifyAction(BottomSheetState bottomSheetState, Function1 function1, int i) {
        this.owner = bottomSheetState;
        this.onChanged = function1;
        this.value = i;
    }

    @Override
    public final Object invoke() {
        // The collapse comes first, so the callback runs with the sheet already set to not
        // expanded.
        this.owner.setExpanded(false);
        Integer value = this.value;
        this.onChanged.invoke(value);
        return Unit.INSTANCE;
    }
}
