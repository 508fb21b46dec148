package enrollment.shipaddress;

import app.compose.lambda.AnswerOptions;
import app.evsabex.EvsaBexTransaction;
import app.triage.model.Answer;
import app.triage.model.QuestionAnswer;
import app.ui.answer.CustomQuestionAnswerState;
import app.ui.dimens11.Dimens;

import com.talratix.guarda.common.ui.answer.CustomQuestionAnswerStateErrorType;

import SJ.F_2;

import style.Colors;

/**
 * Composable content for one answer. It passes the selected answer, selection state, error text
 * and a stored select callback to AnswerOptions.
 */
public final class AnswerItemContentLambda implements iK.o {
    public final boolean isHighlighted;
    public final CustomQuestionAnswerState answerItem;
    public final iK.k_2 onSelect;
    public final QuestionAnswer answerState;

    public AnswerItemContentLambda(CustomQuestionAnswerState customQuestionAnswerState, iK.k_2 kFunction1, QuestionAnswer questionAnswer, boolean z) {
        this.answerItem = customQuestionAnswerState;
        this.isHighlighted = z;
        this.answerState = questionAnswer;
        this.onSelect = kFunction1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CustomQuestionAnswerState answerItem = this.answerItem;
        S0.o $composer = (S0.o) obj;
        int $changed = (Integer) obj2;
        // Runs the content unless the composer can skip it
        if ($composer.r($changed & 1, ($changed & 3) != 2)) {
            // answerStateView and its current value must be non-null here. There is no null check,
            // so a null throws NullPointerException.
            Answer selected = ((QuestionAnswer) answerItem.answerStateView.getValue()).selectedAnswer;
            // Highlighted items use Dimens.sizeSixteen, all others Colors.sizeDefault.
            float f = this.isHighlighted ? Dimens.sizeSixteen : Colors.sizeDefault;
            boolean isSelected = answerItem.isSelected();
            CustomQuestionAnswerStateErrorType customQuestionAnswerStateErrorType = (CustomQuestionAnswerStateErrorType) answerItem.isError.getValue();
            // The error text is derived on every pass from the current isError value.
            String error = app.compose.lambda.ErrorMessages.questionAnswerError(customQuestionAnswerStateErrorType, $composer);
            iK.k_2 onSelectAction = this.onSelect;
            boolean changed = $composer.O(answerItem);
            iK.k_2 action_2 = onSelectAction;
            // The | operator makes sure the check on onSelect also runs when answerItem already
            // reported a change.
            boolean plus = changed | $composer.O(action_2);
            Object rememberedValue = $composer.z();
            // A EvsaBexTransaction is built with 5, answerItem and onSelect when either
            // check is true or nothing is stored yet. Otherwise the stored one is reused.
            if (plus || rememberedValue == S0.o.a_2.a) {
                rememberedValue = new EvsaBexTransaction(5, answerItem, action_2);
                $composer.s(rememberedValue);
            }
            AnswerOptions.AnswerOptions(null, f, this.answerState, selected, isSelected, error, null, (iK.k_2) rememberedValue, $composer, 0);
        } else {
            $composer.H();
        }
        return F_2.a;
    }
}
