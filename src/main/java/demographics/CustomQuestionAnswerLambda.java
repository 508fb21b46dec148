/*
 * Draws one answer question as AnswerOptions. It feeds in the current answer, its selected choice,
 * the error flag and an error message built from the error type, all read from the shared
 * CustomQuestionAnswerState. User picks go to onAnswerChanged.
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

public final class CustomQuestionAnswerLambda implements Function2 {
    public final boolean enabled;
    public final CustomQuestionAnswerState state;
    public final Function1 onAnswerChanged;

    public CustomQuestionAnswerLambda(boolean enabled, CustomQuestionAnswerState state, Function1 onAnswerChanged) {
        this.enabled = enabled;
        this.state = state;
        this.onAnswerChanged = onAnswerChanged;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        final Composer composer2 = (Composer) composer;
        final int intValue = (Integer) changed;
        // For changed = 2 the low two bits equal 2 and the force bit is 0, so the composer may
        // skip to the group end. For changed = 3 the first argument is true and the body runs.
        if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // enabled picks the size: Dimens.sizeSixteen when true, Colors.compactSize when false.
            final float size = this.enabled ? Dimens.sizeSixteen : Colors.compactSize;
            final CustomQuestionAnswerState state = this.state;
            AnswerOptions.AnswerOptions(null, size, (QuestionAnswer) state.answerStateView.getValue(), ((QuestionAnswer) state.answerStateView.getValue()).selectedAnswer, state.hasError(), ErrorMessages.questionAnswerError((CustomQuestionAnswerStateErrorType) state.errorTypeView.getValue(), composer2), null, this.onAnswerChanged, composer2, 0);
        }
        else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
