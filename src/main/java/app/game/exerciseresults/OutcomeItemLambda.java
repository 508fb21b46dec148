/*
 * Captures one ExerciseOutcome call so Compose can run it again: the modifier, exercise code,
 * outcome type, set and rep counts, completion flag and click callback. invoke checks that its
 * second argument is an Integer and ignores its value. It then re-calls
 * ExerciseOutcomeKt.ExerciseOutcome with the stored fields and with the stored changed flags ORed
 * with 1 and passed through updateChangedFlags.
 */
package app.game.exerciseresults;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.domain.exercises.ExerciseCode;
import com.talratix.guarda.session.logic.programs.nextsession.uimodels.OutcomeType;


import kotlin.jvm.functions.Function0;





public final class OutcomeItemLambda implements Function2 {
    public final Modifier modifier;
    public final ExerciseCode exerciseCode;
    public final OutcomeType outcome;
    public final int sets;
    public final int reps;
    public final boolean completed;
    public final Function0 onClick;
    /**
     * The caller's flags are kept so each rerun starts from them. The OR with 1 turns 0 into 1 and
     * 6 into 7, for example.
     */
    public final int changed;

    public OutcomeItemLambda(Modifier modifier, ExerciseCode exerciseCode, OutcomeType outcome, int sets, int reps, boolean completed, Function0 onClick, int changed) {
        this.modifier = modifier;
        this.exerciseCode = exerciseCode;
        this.outcome = outcome;
        this.sets = sets;
        this.reps = reps;
        this.completed = completed;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Integer) o2).getClass();
        int j = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        ExerciseOutcomeKt.ExerciseOutcome(modifier, exerciseCode, outcome, sets, reps, completed, onClick, composer, j);
        return Unit.INSTANCE;
    }
}
