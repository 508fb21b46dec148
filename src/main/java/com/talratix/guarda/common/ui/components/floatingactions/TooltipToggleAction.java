/*
 * Advances a tooltip's MutableState by one step on each toggle. CLOSING goes to EXPANDING, OPEN
 * and EXPANDING go to CLOSING, CLOSED goes to SCALING_DOWN, and SCALING_DOWN goes to CLOSED.
 */
package com.talratix.guarda.common.ui.components.floatingactions;


import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import SJ.l_2;

import kotlin.jvm.functions.Function0;

public final class TooltipToggleAction implements Function0 {
    public final MutableState $state;

    public TooltipToggleAction(MutableState mutableState) {
        this.$state = mutableState;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.$state;
        TooltipState tooltipState = (TooltipState) mutableState.getValue();
        // CLOSED is the default next state. Only the SCALING_DOWN branch relies on it unchanged.
        TooltipState nextState = TooltipState.CLOSED;
        TooltipState expandingState = TooltipState.EXPANDING;
        // A null state makes the switch throw NullPointerException before anything is written.
        switch (tooltipState) {
            case CLOSING:
                nextState = expandingState;
                mutableState.setValue(nextState);
                return Unit.INSTANCE;
            case OPEN:
            case EXPANDING:
                nextState = TooltipState.CLOSING;
                mutableState.setValue(nextState);
                return Unit.INSTANCE;
            case CLOSED:
                nextState = TooltipState.SCALING_DOWN;
                mutableState.setValue(nextState);
                return Unit.INSTANCE;
            case SCALING_DOWN:
                mutableState.setValue(nextState);
                return Unit.INSTANCE;
            // Reached only by a state outside the five handled constants. Nothing is written to
            // the state before the throw.
            default:
                throw new l_2(0);
        }
    }
}
