/*
 * Restarts the feedback button section: when called with a Composer, it passes its six captured
 * values, in constructor order, to FeedbackScreenContent.FeedbackButtonSection and returns
 * Unit.INSTANCE.
 */
package app.oncall.feedback;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui.answer.CustomQuestionAnswerState;

public final class ScaffoldLambda implements Function2 {
    /**
     * Named state but holds the Modifier given to the button section.
     */
    public final Modifier state;
    public final CysaRexUiState viewModel;
    public final Function1 onClick;
    public final Function1 onLongClick;
    /**
     * first and second are passed as the section's fifth and sixth arguments; swapping them would
     * swap the two answer states.
     */
    public final CustomQuestionAnswerState first;
    public final CustomQuestionAnswerState second;

    public ScaffoldLambda(Modifier modifier2, CysaRexUiState cysaRexUiState, Function1 function1, Function1 function12, CustomQuestionAnswerState customQuestionAnswerState, CustomQuestionAnswerState customQuestionAnswerState2, int n) {
        this.state = modifier2;
        this.viewModel = cysaRexUiState;
        this.onClick = function1;
        this.onLongClick = function12;
        this.first = customQuestionAnswerState;
        this.second = customQuestionAnswerState2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).getClass();
        // The flags are always updateChangedFlags(1), whatever Integer was passed in.
        int n = RecomposeScopeImplKt.updateChangedFlags(1);
        FeedbackScreenContent.FeedbackButtonSection(this.state, this.viewModel, this.onClick, this.onLongClick, this.first, this.second, composer, n);
        return Unit.INSTANCE;
    }
}
