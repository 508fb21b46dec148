/*
 * Stores a number, a title, a subtitle and changed flags, and when invoked with a Composer calls
 * PriroVelComposables.PersonalGoalLabel with them.
 */
package personal.goals;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;





public final class GoalsTextInvoker implements Function2 {
    public final int number;
    public final String title;
    public final String subtitle;
    public final int changed;

    public GoalsTextInvoker(int number, String title, String subtitle, int changed) {
        this.number = number;
        this.title = title;
        this.subtitle = subtitle;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // PersonalGoalLabel takes the number, flags and composer before the two strings, so title
        // and subtitle come last; the flags are the stored changed ORed with 1.
        PriroVelComposables.PersonalGoalLabel(this.number, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.title, this.subtitle);
        return Unit.INSTANCE;
    }
}
