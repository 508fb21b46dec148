/*
 * Reruns DemographicsQuestions.workCompensationQuestion with the stored enabled flag, answer state
 * and two-argument action callback.
 */
package demographics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import answer.CustomQuestionAnswerState;

public final class ToggleStepLambda implements Function2 {
    public final boolean enabled;
    public final CustomQuestionAnswerState state;
    /**
     * onAction is a Function2, unlike the Function1 change callbacks of GenderStepLambda and
     * TextStepLambda.
     */
    public final Function2 onAction;

    public ToggleStepLambda(boolean enabled, CustomQuestionAnswerState state, Function2 onAction, int changed) {
        this.enabled = enabled;
        this.state = state;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(final Object composer, final Object o) {
        ((Integer) o).intValue();
        // The changed input is fixed at 1, so each rerun starts from the same mask.
        final int spreadBits = RecomposeScopeImplKt.updateChangedFlags(1);
        DemographicsQuestions.workCompensationQuestion(this.enabled, this.state, this.onAction, (Composer)composer, spreadBits);
        return Unit.INSTANCE;
    }
}
