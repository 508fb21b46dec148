/*
 * Pushes a tooltip held in shared MutableState toward closing. OPEN and EXPANDING become CLOSING,
 * and any other state is written back as it was.
 */
package com.talratix.guarda.common.ui.components.floatingactions;


import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class TooltipCloseAction implements Function0 {
    public final MutableState $state;

    public TooltipCloseAction(MutableState state) {
        this.$state = state;
    }

    @Override
    public final Object invoke() {
        MutableState state = this.$state;
        TooltipState tooltipState = (TooltipState) state.getValue();
        // Example: EXPANDING becomes CLOSING, and CLOSED stays CLOSED. A null state throws
        // NullPointerException at the switch.
        switch (tooltipState) {
            case OPEN:
            case EXPANDING:
                tooltipState = TooltipState.CLOSING;
                break;
            default:
                tooltipState = (TooltipState) state.getValue();
                break;
        }
        // The state is written even when nothing changed. The default branch reads the state again
        // instead of reusing the value read above.
        state.setValue(tooltipState);
        return Unit.INSTANCE;
    }
}
