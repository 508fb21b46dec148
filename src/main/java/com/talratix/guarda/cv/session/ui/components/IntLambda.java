/*
 * Stores one int code and the caller's changed bits, and calls stepNumber with them each time it
 * is invoked.
 */
package com.talratix.guarda.cv.session.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntLambda implements Function2 {
    public final int code;
    public final int changedBits;

    public IntLambda(int code, int changedBits) {
        this.code = code;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Integer) o2).intValue();

        // Bit 0 is set on top of the stored bits. For example, changedBits 0 becomes 1 before the
        // update.
        int j = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        ExerciseAnimationsKt.stepNumber(code, composer, j);
        return Unit.INSTANCE;
    }
}
