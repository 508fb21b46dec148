package app.game.exerciseresults;

import app.game.model.GameUiState;

import modifier.Modifier2;

import kotlin.jvm.functions.Function0;

import results.Unit;

import runtime.Composer;

import function.Function2;

import ui.common.PermissionEffects;

/**
 * Same footer as ProgramItemLambda, but no modifier is captured, so the Modifier2 companion
 * instance is always passed.
 */
public final class ProgramSelectLambda implements Function2 {
    public final GameUiState program;
    public final int index;
    public final boolean selected;
    public final Function0 onSelect;
    public final Function0 onClick;

    public ProgramSelectLambda(GameUiState program, int index, boolean selected, Function0 onSelect, Function0 onClick, int changed) {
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
        // changed is not stored, so the footer always receives spreadBits(1), whatever the caller
        // passed.
        int j = PermissionEffects.spreadBits(1);
        ExerciseResultsScreenKt.ExerciseResultsFooter(Modifier2.ModifierCompanion.INSTANCE, program, index, selected, onSelect, onClick, composer, j);
        return Unit.INSTANCE;
    }
}
