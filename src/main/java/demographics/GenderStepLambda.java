/*
 * Reruns DemographicsQuestions.complicationsQuestion with the stored enabled flag, answer state
 * and change callback each time invoke runs.
 */
package demographics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import answer.CustomQuestionAnswerState;
import function.Function1;

public final class GenderStepLambda implements Function2 {
    public final boolean enabled;
    public final CustomQuestionAnswerState state;
    public final Function1 onChange;

    public GenderStepLambda(boolean enabled, CustomQuestionAnswerState state, Function1 onChange, int changed) {
        this.enabled = enabled;
        this.state = state;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(final Object composer, final Object o) {
        ((Integer) o).intValue();
        // The changed input is fixed at 1 for every rerun, so only its lowest bit is set before
        // updateChangedFlags.
        final int spreadBits = RecomposeScopeImplKt.updateChangedFlags(1);
        DemographicsQuestions.complicationsQuestion(this.enabled, this.state, this.onChange, (Composer)composer, spreadBits);
        return Unit.INSTANCE;
    }
}
