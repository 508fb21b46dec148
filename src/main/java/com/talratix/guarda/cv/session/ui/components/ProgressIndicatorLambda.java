/*
 * Holds a GarteZaUiState, a size and two Function1 icon slots, and calls animateExerciseList with
 * them whenever it is invoked.
 */
package com.talratix.guarda.cv.session.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import app.garteza.GarteZaUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorLambda implements Function2 {
    public final GarteZaUiState colors;
    public final float size;
    public final Function1 startIcon;
    public final Function1 endIcon;

    /**
     * The final int is not kept, so the caller's flags never reach animateExerciseList.
     */
    public ProgressIndicatorLambda(GarteZaUiState colors, float size, Function1 startIcon, Function1 endIcon, int unusedBits) {
        this.colors = colors;
        this.size = size;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Integer) o2).intValue();

        // The mask comes from the constant 1 alone, which forces a full run on every invoke.
        int j = RecomposeScopeImplKt.updateChangedFlags(1);
        ExerciseAnimationsKt.animateExerciseList(colors, size, startIcon, endIcon, composer, j);
        return Unit.INSTANCE;
    }
}
