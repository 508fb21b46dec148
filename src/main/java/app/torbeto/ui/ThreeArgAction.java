package app.torbeto.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;


import app.ui.answer.CustomQuestionAnswerState;

import app.ui.composables.CustomClickableTextState;

/**
 * Dual-purpose lambda: when {@code strategy == 0}, launches the sequenced reveal effect
 * in the captured scope.  Otherwise it validates both captured states and invokes the
 * callback when neither check returns true.
 */
public final class ThreeArgAction implements Function0 {
    // --- capture variables (up to three) ---
    public final Object first;
    public final Object second;
    public final Object third;
    // selector: 0 = launch effect, otherwise validate and continue
    public final int strategy;

    /**
     * Field types depend on strategy. For 0 they are scope, state, state. For any other value they
     * are answer state, text state, callback. A mismatch throws ClassCastException in invoke.
     */
    public ThreeArgAction(Object first, Object second, Object third, int strategy) {
        this.strategy = strategy;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.strategy) {
            case 0: {
                // Each call builds a new SequencedRevealEffect with a null continuation.
                CoroutineScope scope = (CoroutineScope) first;
                MutableState tState1 = (MutableState) second;
                MutableState tState2 = (MutableState) third;
                SequencedRevealEffect seqAnim =
                        new SequencedRevealEffect(tState1, tState2, null);
                rL.f_2.c(scope, null, null, seqAnim, 3);
                return Unit.INSTANCE;
            }
            default: {
                CustomQuestionAnswerState questionAnswerState = (CustomQuestionAnswerState) first;
                CustomClickableTextState clickableTextState = (CustomClickableTextState) second;
                Function0 function0 = (Function0) third;
                // Both validate calls run before the check, so each state is validated even when
                // the first state alone would block.
                questionAnswerState.validate();
                clickableTextState.validate();
                // The callback runs only when the answer has no error and the text state is not
                // focused. Otherwise invoke just returns.
                if (!questionAnswerState.hasError() && !clickableTextState.isFocused()) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
