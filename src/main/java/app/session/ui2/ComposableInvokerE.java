/*
 * Captures the arguments of one ExerciseSetCards.drawExerciseActions call so Compose can run that
 * call again later. invoke takes a Composer, ignores the numeric second argument, and replays the
 * call with the six stored values and freshly built flags. The constructor's changed argument is
 * not kept.
 */
package app.session.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import exercise.results.ExerciseResultsSet;
import kotlin.jvm.functions.Function0;

public final class ComposableInvokerE implements Function2 {
    public final Function0 $onClickSkip;
    public final Function0 $onClickSwap;
    public final Integer $sustainLevel;
    public final ExerciseResultsSet $this_drawExerciseActions;
    public final boolean $validInjectedRoutine;
    public final boolean $visible;

    public ComposableInvokerE(ExerciseResultsSet state, Integer sustainLevel, boolean validInjectedRoutine, boolean visible, Function0 onClickSwap, Function0 onClickSkip, int changed) {
        this.$this_drawExerciseActions = state;
        this.$sustainLevel = sustainLevel;
        this.$validInjectedRoutine = validInjectedRoutine;
        this.$visible = visible;
        this.$onClickSwap = onClickSwap;
        this.$onClickSkip = onClickSkip;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be an Composer, and p2 must be a Number even though its value is ignored; anything
        // else throws ClassCastException.
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // updateChangedFlags receives the constant 1, so the low bit of the flags passed on is set
        // whatever changed held when this instance was built.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        ExerciseSetCards.drawExerciseActions(this.$this_drawExerciseActions, this.$sustainLevel, this.$validInjectedRoutine, this.$visible, this.$onClickSwap, this.$onClickSkip, composer, flags);
        return Unit.INSTANCE;
    }
}
