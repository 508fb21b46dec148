/*
 * Composes an answer-options question from a CustomQuestionAnswerState, reading the answer and its
 * error type from the state's views and handing a new selection to onChange. It matches
 * CustomQuestionAnswerLambda apart from the callback field's name.
 */
package demographics;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import answer.CustomQuestionAnswerState;
import com.talratix.guarda.common.ui.answer.CustomQuestionAnswerStateErrorType;
import app.ui.dimens11.Dimens;
import function.Function1;
import app.compose.lambda.AnswerOptions;
import app.compose.lambda.ErrorMessages;
import theme.Colors;
import app.triage.model.QuestionAnswer;

public final class CustomQuestionLambda implements Function2 {
    public final boolean enabled;
    public final CustomQuestionAnswerState state;
    public final Function1 onChange;

    public CustomQuestionLambda(boolean enabled, CustomQuestionAnswerState state, Function1 onChange) {
        this.enabled = enabled;
        this.state = state;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        final Composer composer2 = (Composer) composer;
        final int intValue = (Integer) changed;
        // The low two bits of changed decide skipping. A value of 2 lets the composer skip if
        // nothing forces it; any other value, such as 0, 1 or 3, runs the body.
        if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            final float size = this.enabled ? Dimens.sizeSixteen : Colors.compactSize;
            final CustomQuestionAnswerState state = this.state;
            // answerStateView is read twice, once for the whole answer and once for its
            // selectedAnswer.
            AnswerOptions.AnswerOptions(null, size, (QuestionAnswer) state.answerStateView.getValue(), ((QuestionAnswer) state.answerStateView.getValue()).selectedAnswer, state.hasError(), ErrorMessages.questionAnswerError((CustomQuestionAnswerStateErrorType) state.errorTypeView.getValue(), composer2), null, this.onChange, composer2, 0);
        }
        else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
