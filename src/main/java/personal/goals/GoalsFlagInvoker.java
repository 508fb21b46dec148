/*
 * Calls PriroVelComposables.PersonalGoalAchievedLabel with the stored achieved flag when invoked
 * with a Composer. The Integer argument is only cast, and the flags passed are always
 * updateChangedFlags(1).
 */
package personal.goals;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;





public final class GoalsFlagInvoker implements Function2 {
    public final boolean achieved;

    public GoalsFlagInvoker(boolean achieved, int i) {
        this.achieved = achieved;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        PriroVelComposables.PersonalGoalAchievedLabel(this.achieved, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
