/*
 * Renders one custom question answer through AnswerOptions. When the composer does not skip,
 * invoke reads the selected answer and the error type from the CustomQuestionAnswerState and turns
 * the error type into a string. It picks a size from the highlight flag. It then passes a
 * remembered EvsaBexTransaction, built from the state and onSelect, as the selection callback.
 */
package enrollment.shipaddress;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.compose.lambda.AnswerOptions;
import app.evsabex.EvsaBexTransaction;
import app.triage.model.Answer;
import app.triage.model.QuestionAnswer;
import app.ui.answer.CustomQuestionAnswerState;
import app.ui.dimens11.Dimens;

import com.talratix.guarda.common.ui.answer.CustomQuestionAnswerStateErrorType;


import style.Colors;

public final class AnswerItemContentLambda implements Function2 {
    public final boolean isHighlighted;
    public final CustomQuestionAnswerState answerItem;
    public final Function1 onSelect;
    public final QuestionAnswer answerState;

    public AnswerItemContentLambda(CustomQuestionAnswerState customQuestionAnswerState, Function1 kFunction1, QuestionAnswer questionAnswer, boolean z) {
        this.answerItem = customQuestionAnswerState;
        this.isHighlighted = z;
        this.answerState = questionAnswer;
        this.onSelect = kFunction1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CustomQuestionAnswerState answerItem = this.answerItem;
        Composer $composer = (Composer) obj;
        int $changed = (Integer) obj2;
        // Runs the content unless the composer can skip it
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            // The selected answer comes from the state's answerStateView, while the separate
            // answerState field is passed unchanged as the third argument.
            Answer selected = ((QuestionAnswer) answerItem.answerStateView.getValue()).selectedAnswer;
            // Highlighted items use Dimens.sizeSixteen; all others use Colors.sizeDefault.
            float f = this.isHighlighted ? Dimens.sizeSixteen : Colors.sizeDefault;
            boolean isSelected = answerItem.isSelected();
            CustomQuestionAnswerStateErrorType customQuestionAnswerStateErrorType = (CustomQuestionAnswerStateErrorType) answerItem.isError.getValue();
            String error = app.compose.lambda.ErrorMessages.questionAnswerError(customQuestionAnswerStateErrorType, $composer);
            Function1 onSelectAction = this.onSelect;
            boolean changed = $composer.changedInstance(answerItem);
            Function1 action_2 = onSelectAction;
            // The non-short-circuit | makes both changedInstance calls run on every pass, so
            // onSelect is still compared even when answerItem has already changed.
            boolean plus = changed | $composer.changedInstance(action_2);
            Object rememberedValue = $composer.rememberedValue();
            // A EvsaBexTransaction is built with 5, answerItem and onSelect when either
            // check is true or nothing is stored yet. Otherwise the stored one is reused.
            if (plus || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new EvsaBexTransaction(5, answerItem, action_2);
                $composer.updateRememberedValue(rememberedValue);
            }
            // The first and seventh arguments are null and the flags are 0; the remembered value
            // is cast back to Function1 for the callback slot.
            AnswerOptions.AnswerOptions(null, f, this.answerState, selected, isSelected, error, null, (Function1) rememberedValue, $composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
