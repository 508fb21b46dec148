/*
 * Captures three ints, a click callback and a GarteZaUiState, and repeats a startExerciseBar call
 * with them each time it is invoked.
 */
package com.talratix.guarda.cv.session.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.garteza.GarteZaUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CounterLambda implements Function2 {
    public final int first;
    public final int second;
    public final int third;
    public final Function0 onClick;
    public final GarteZaUiState colors;

    /**
     * unusedBits is not stored, so invoke never sees the caller's flags.
     */
    public CounterLambda(int first, int second, int third, Function0 onClick, GarteZaUiState colors, int unusedBits) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.onClick = onClick;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Integer) o2).intValue();

        // The mask is built from the constant 1 alone, which forces startExerciseBar to run in
        // full on every invoke.
        int j = RecomposeScopeImplKt.updateChangedFlags(1);
        ExerciseAnimationsKt.startExerciseBar(first, second, third, onClick, colors, composer, j);
        return Unit.INSTANCE;
    }
}
