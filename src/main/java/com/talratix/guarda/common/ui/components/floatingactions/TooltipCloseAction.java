package com.talratix.guarda.common.ui.components.floatingactions;

import S0.t0_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class TooltipCloseAction implements Function0 {
    public final t0_2 $state;

    public TooltipCloseAction(t0_2 mutableState) {
        this.$state = mutableState;
    }

    /**
     * Only OPEN and EXPANDING move to CLOSING; every other state is read again and written back as
     * is. A null state throws NullPointerException at the switch.
     */
    @Override
    public final Object invoke() {
        t0_2 mutableState = this.$state;
        TooltipState tooltipState = (TooltipState) mutableState.getValue();
        switch (tooltipState) {
            case OPEN:
            case EXPANDING:
                tooltipState = TooltipState.CLOSING;
                break;
            default:
                tooltipState = (TooltipState) mutableState.getValue();
                break;
        }
        mutableState.setValue(tooltipState);
        return Unit.INSTANCE;
    }
}
