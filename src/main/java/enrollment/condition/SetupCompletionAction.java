/*
 * Acts as a continue action: it validates the custom answer, then either raises an error flag or
 * moves on to the next step.
 */
package enrollment.condition;


import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import app.ui.answer.CustomQuestionAnswerState;


import app.loki.ui2.BooleanUtils;

import kotlin.jvm.functions.Function0;

public final class SetupCompletionAction implements Function0 {
    public final CustomQuestionAnswerState answerState;
    public final MutableState errorState;
    public final Function0 onNext;

    public SetupCompletionAction(CustomQuestionAnswerState answerState, MutableState errorState, Function0 onNext) {
        this.answerState = answerState;
        this.errorState = errorState;
        this.onNext = onNext;
    }

    @Override
    public final Object invoke() {
        CustomQuestionAnswerState answerState = this.answerState;
        if (answerState != null) {
            // Validation runs first, so the error flag (isFocused) reflects the current answer.
            answerState.validate();
        }
        // With no answer state, the value checked here is null. When isFocused is true after
        // validation, errorState becomes true and onNext is not called, so the step does not
        // advance.
        if (BooleanUtils.isTrue(answerState != null ? Boolean.valueOf(answerState.isFocused()) : null)) {
            this.errorState.setValue(Boolean.TRUE);
        } else {
            this.onNext.invoke();
        }
        return Unit.INSTANCE;
    }
}
