/*
 * Replays ExerciseSessionDetailsKt.ExerciseCardBackground with ten stored values, including a long
 * size, five booleans and two callbacks, plus the caller's changed mask. Each argument is stored
 * under its own parameter name and passed back in constructor order, with the Composer and the
 * derived flags appended.
 */
package app.session.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import exercise.results.ExerciseResultsSet;
import kotlin.jvm.functions.Function0;

public final class ComposableInvokerW implements Function2 {
    public final int $index;
    public final ExerciseResultsSet $this_ExerciseFitToBoundsAction;
    public final long $maxSize;
    public final boolean $enabled;
    public final boolean $visible;
    public final boolean $interactive;
    public final boolean $isLoop;
    public final boolean $isReverse;
    public final Function0 $onClick;
    public final Function2 $content;
    public final int $$changed;

    /**
     * state is kept as $this_ExerciseFitToBoundsAction. No argument is checked, so null callbacks
     * reach ExerciseCardBackground as given.
     */
    public ComposableInvokerW(int index, ExerciseResultsSet state, long maxSize, boolean enabled, boolean visible, boolean interactive, boolean isLoop, boolean isReverse, Function0 onClick, Function2 content, int changed) {
        this.$index = index;
        this.$this_ExerciseFitToBoundsAction = state;
        this.$maxSize = maxSize;
        this.$enabled = enabled;
        this.$visible = visible;
        this.$interactive = interactive;
        this.$isLoop = isLoop;
        this.$isReverse = isReverse;
        this.$onClick = onClick;
        this.$content = content;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // With a saved mask of 8, the value sent to updateChangedFlags is 9.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ExerciseSessionDetailsKt.ExerciseCardBackground(this.$index, this.$this_ExerciseFitToBoundsAction, this.$maxSize, this.$enabled, this.$visible, this.$interactive, this.$isLoop, this.$isReverse, this.$onClick, this.$content, composer, flags);
        return Unit.INSTANCE;
    }
}
