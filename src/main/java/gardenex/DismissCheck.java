/*
 * Handles a dismiss request: it validates the answer state, then either sets dialogState to true
 * when the answer has an error or calls onDismiss, never both in one call.
 */
package gardenex;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import app.loki.ui2.BooleanUtils;

import app.ui.answer.CustomQuestionAnswerState;



import kotlin.jvm.functions.Function0;

public final class DismissCheck implements Function0 {

    public final CustomQuestionAnswerState answerState;

    public final MutableState dialogState;

    public final Function0 onDismiss;

    public DismissCheck(CustomQuestionAnswerState answerState, MutableState dialogState, Function0 onDismiss) {
        this.answerState = answerState;
        this.dialogState = dialogState;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        CustomQuestionAnswerState answerState = this.answerState;
        if (answerState != null) {
            // validate runs first, so hasError below is read after validation.
            answerState.validate();
        }
        if (BooleanUtils.isTrue(answerState != null ? Boolean.valueOf(answerState.hasError()) : null)) {
            this.dialogState.setValue(Boolean.TRUE);
        } else {
            // A null answerState skips validation and reaches the isTrue check with a null
            // argument.
            this.onDismiss.invoke();
        }
        return Unit.a;
    }
}
