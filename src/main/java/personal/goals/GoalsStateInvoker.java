/*
 * Holds the index, selection flag, PersonalGoal and click callback for
 * PriroVelComposables.PersonalGoalCard, and calls it when invoked with a Composer and an Integer.
 */
package personal.goals;


import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import goals.PersonalGoal;


import kotlin.jvm.functions.Function0;


public final class GoalsStateInvoker implements Function2 {
    public final int index;
    public final boolean selected;
    public final PersonalGoal goal;
    public final Function0 onClick;
    public final int changed;

    public GoalsStateInvoker(int index, boolean selected, PersonalGoal goal, Function0 onClick, int changed) {
        this.index = index;
        this.selected = selected;
        this.goal = goal;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // The Integer is unboxed, so a null throws, and is then dropped; only the stored changed
        // ORed with 1 reaches updateChangedFlags, so a stored 6 is passed as 7.
        PriroVelComposables.PersonalGoalCard(this.index, this.selected, this.goal, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
