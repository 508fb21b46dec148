/*
 * Captures exercise config progress, an index, a program state, a selection flag, a weight and a
 * click callback. Each time Compose invokes it, it re-calls
 * ExerciseResultsScreenKt.ExerciseResultsContent with them. The Integer argument is unboxed but
 * not used, and the stored changed value ORed with 1 goes through updateChangedFlags.
 */
package app.game.exerciseresults;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.game.model.GameUiState;
import app.session7.ExerciseConfigs;

import kotlin.jvm.functions.Function0;





public final class ProgressItemLambda implements Function2 {
    public final ExerciseConfigs progress;
    public final int index;
    public final GameUiState program;
    public final boolean selected;
    public final float weight;
    public final Function0 onClick;
    public final int changed;

    public ProgressItemLambda(ExerciseConfigs progress, int index, GameUiState program, boolean selected, float weight, Function0 onClick, int changed) {
        this.progress = progress;
        this.index = index;
        this.program = program;
        this.selected = selected;
        this.weight = weight;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Integer) o2).intValue();
        // Keeping changed lets a rerun start from the caller's flags; for example, 4 becomes 5.
        int j1 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        ExerciseResultsScreenKt.ExerciseResultsContent(progress, index, program, selected, weight, onClick, composer, j1);
        return Unit.INSTANCE;
    }
}
