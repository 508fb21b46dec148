/*
 * Keeps a SessionState and the caller's changed bits, and calls DemoScrim with them whenever it is
 * invoked.
 */
package com.talratix.guarda.cv.session.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.talratix.guarda.cv.session.logic.controllers.SessionState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SessionStateLambda implements Function2 {
    public final SessionState state;
    public final int changedBits;

    public SessionStateLambda(SessionState state, int changedBits) {
        this.state = state;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // A null or non-Integer second argument throws on unboxing, before DemoScrim runs.
        Composer composer = (Composer) o1;
        ((Integer) o2).intValue();

        // The stored bits are kept and bit 0 is added. For changedBits 2, DemoScrim receives
        // updateChangedFlags(3).
        int j = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        SessionOverlayKt.DemoScrim(state, composer, j);
        return Unit.INSTANCE;
    }
}
