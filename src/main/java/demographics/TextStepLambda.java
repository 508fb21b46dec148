/*
 * Reruns DemographicsQuestions.pregnancyQuestion with the stored text, answer state and change
 * callback, in that order.
 */
package demographics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import answer.CustomQuestionAnswerState;
import function.Function1;

public final class TextStepLambda implements Function2 {
    /**
     * text is passed unchanged as the first argument of pregnancyQuestion.
     */
    public final String text;
    public final CustomQuestionAnswerState state;
    public final Function1 onChange;

    public TextStepLambda(String text, CustomQuestionAnswerState state, Function1 onChange, int changed) {
        this.text = text;
        this.state = state;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(final Object composer, final Object o) {
        ((Integer) o).intValue();
        // The changed input is the constant 1 on every invoke.
        final int spreadBits = RecomposeScopeImplKt.updateChangedFlags(1);
        DemographicsQuestions.pregnancyQuestion(this.text, this.state, this.onChange, (Composer)composer, spreadBits);
        return Unit.INSTANCE;
    }
}
