/*
 * Captures the navigation observer, the enrollment view model, the next-step callback and the
 * condition view model, and composes ConditionScreen with them when invoked with a Composer.
 */
package enrollment.condition;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.navigation18.ActivityNavigationObserver;

import app.enrollment5.EnrollmentViewModel;

import kotlin.jvm.functions.Function0;




public final class SetupActionLambda implements Function2 {
    public final EnrollmentViewModel form;
    public final ConditionViewModel state;
    /**
     * The field named viewModel holds the navigation observer; the condition view model is in
     * state and the enrollment one in form.
     */
    public final ActivityNavigationObserver viewModel;
    public final Function0 onNext;

    public SetupActionLambda(ActivityNavigationObserver activityNavigationObserver, EnrollmentViewModel enrollmentViewModel, Function0 function0, ConditionViewModel conditionViewModel, int i) {
        this.viewModel = activityNavigationObserver;
        this.form = enrollmentViewModel;
        this.onNext = function0;
        this.state = conditionViewModel;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        Composer composer2 = (Composer) composer;
        ((Integer) obj).getClass();
        int spreadBits = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments go in constructor order, so onNext sits between the two view models.
        ConditionScreenKt.ConditionScreen(this.viewModel, this.form, this.onNext, this.state, composer2, spreadBits);
        return Unit.INSTANCE;
    }
}
