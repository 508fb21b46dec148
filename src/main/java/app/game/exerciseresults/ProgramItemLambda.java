/*
 * Lets Compose rerun ExerciseResultsFooter for one program state, index and selection, with a
 * modifier and two callbacks. invoke casts the Composer, checks that the second argument is an
 * Integer, and always passes updateChangedFlags(1), because the changed constructor argument is
 * not stored.
 */
package app.game.exerciseresults;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.game.model.GameUiState;


import kotlin.jvm.functions.Function0;





public final class ProgramItemLambda implements Function2 {
    public final Modifier modifier;
    public final GameUiState program;
    public final int index;
    public final boolean selected;
    /**
     * Both callbacks are Function0 and are forwarded in the order onSelect, then onClick. Swapping
     * the fields would swap which footer parameter receives each one.
     */
    public final Function0 onSelect;
    public final Function0 onClick;

    public ProgramItemLambda(Modifier modifier, GameUiState program, int index, boolean selected, Function0 onSelect, Function0 onClick, int changed) {
        this.modifier = modifier;
        this.program = program;
        this.index = index;
        this.selected = selected;
        this.onSelect = onSelect;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Integer) o2).getClass();
        int j = RecomposeScopeImplKt.updateChangedFlags(1);
        ExerciseResultsScreenKt.ExerciseResultsFooter(modifier, program, index, selected, onSelect, onClick, composer, j);
        return Unit.INSTANCE;
    }
}
