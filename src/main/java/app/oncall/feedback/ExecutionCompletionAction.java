/*
 * Validates the feedback form when invoked and reports through onResult whether it may be
 * submitted. The first answer is always validated, and the second only when the
 * sought-medical-assistance question is shown and its state exists. An unset rating is first
 * reported back through onChanged, and then the Boolean result is computed.
 */
package app.oncall.feedback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.ui.answer.CustomQuestionAnswerState;

import kotlin.jvm.functions.Function0;

import oncall.feedback.CysaRexData;

import app.loki.ui2.BooleanUtils;

public final class ExecutionCompletionAction
implements Function0 {
    public final CysaRexUiState viewModel;
    public final CustomQuestionAnswerState first;
    public final CustomQuestionAnswerState second;
    public final Function1 onResult;
    public final Function1 onChanged;

    public ExecutionCompletionAction(CysaRexUiState cysaRexUiState, CustomQuestionAnswerState customQuestionAnswerState, CustomQuestionAnswerState customQuestionAnswerState2, Function1 function1, Function1 function12) {
        this.onResult = function1;
        this.viewModel = cysaRexUiState;
        this.first = customQuestionAnswerState;
        this.second = customQuestionAnswerState2;
        this.onChanged = function12;
    }

    @Override
    public final Object invoke() {
        CysaRexData cysaRexData = this.viewModel.cysaRexData;
        boolean bl = this.viewModel.isToShowSoughtMedicalAssistanceQuestion;
        // validate runs before isValid is read below, so the result reflects freshly checked
        // answers.
        this.first.validate();
        CustomQuestionAnswerState second = this.second;
        if (bl && second != null) {
            second.validate();
        }
        // cysaRexData was read at the start, so after this branch runs the result below still sees
        // the rating as unset and is false.
        if (cysaRexData.isRatingUnset) {
            int n = cysaRexData.ratingValue;
            // Keeps the current ratingValue and passes false and true as the two flags.
            CysaRexData changed = new CysaRexData(n, false, true);
            this.onChanged.invoke(changed);
        }
        // True only if the first answer is valid, the second is valid when shown, and the rating
        // was set. For example, two invalid answers with the rating unset yield false.
        Boolean result = this.first.isValid() && (!bl || second == null || BooleanUtils.isTrue(Boolean.valueOf(second.isValid()))) && !cysaRexData.isRatingUnset ? Boolean.valueOf(true) : Boolean.valueOf(false);
        this.onResult.invoke(result);
        return Unit.INSTANCE;
    }
}
