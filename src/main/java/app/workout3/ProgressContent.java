/*
 * Replays a ProgressIndicator call with the captured modifier, delete callback and last-exercise
 * flag. Execution is forced from the stored $changed word, and the second invocation argument is
 * ignored.
 */
package app.workout3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import obvera.UiModifier;

public final class ProgressContent implements Function2 {
    public final UiModifier $modifier;
    public final boolean $isLastExercise;
    public final Function0 $onDelete;
    public final int $changed;

    /**
     * The flags come first here, matching ProgressIndicator, which takes flags and composer ahead
     * of its other arguments.
     */
    public ProgressContent(int i, UiModifier modifier, Function0 function0, boolean z) {
        this.$modifier = modifier;
        this.$isLastExercise = z;
        this.$onDelete = function0;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ExerciseStatsContent.ProgressIndicator(RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), composer, this.$modifier, this.$onDelete, this.$isLastExercise);
        return Unit.INSTANCE;
    }
}
