package enrollment.condition;


import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import app.ui.answer.CustomQuestionAnswerState;


import app.loki.ui2.BooleanUtils;

import kotlin.jvm.functions.Function0;

/**
 * Click handler that checks the answer state and either flags an error or moves on.
 */
public final class SetupCompletionAction implements Function0 {
    public final CustomQuestionAnswerState shape;
    public final MutableState badge;
    public final Function0 onNext;

    public SetupCompletionAction(CustomQuestionAnswerState customQuestionAnswerState, MutableState mutableState2, Function0 function0) {
        this.shape = customQuestionAnswerState;
        this.badge = mutableState2;
        this.onNext = function0;
    }

    @Override
    public final Object invoke() {
        CustomQuestionAnswerState customQuestionAnswerState = this.shape;
        if (customQuestionAnswerState != null) {
            // Validation runs first, so the error flag (isFocused) reflects the current answer.
            customQuestionAnswerState.validate();
        }
        // With no answer state, the check gets null instead of a Boolean.
        if (BooleanUtils.isTrue(customQuestionAnswerState != null ? Boolean.valueOf(customQuestionAnswerState.isFocused()) : null)) {
            Boolean bool = Boolean.TRUE;
            // Only ever set to true here; this action never clears it.
            this.badge.setValue(bool);
        } else {
            this.onNext.invoke();
        }
        return Unit.INSTANCE;
    }
}
