package com.talratix.guarda.cv.session.ui.components;

import com.talratix.guarda.cv.session.logic.controllers.SessionState;
import ui.common.PermissionEffects;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Wraps one DemoScrim call for the stored state.
 */
public final class SessionStateLambda implements Function2 {
    public final SessionState state;
    public final int changedBits;

    public SessionStateLambda(SessionState state, int changedBits) {
        this.state = state;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        S0.o composer = (S0.o) o1;
        ((Integer) o2).intValue();

        // changedBits | 1 turns 0 into 1 and leaves odd values as they are.
        int j = PermissionEffects.spreadBits(changedBits | 1);
        SessionOverlayKt.DemoScrim(state, composer, j);
        return Unit.INSTANCE;
    }
}
