package app.oncall.feedback;

import app.ui.answer.CustomQuestionAnswerState;

/**
 * Calls FeedbackButtonSection with the captured arguments. Both answer states pass through
 * unchanged, and the last constructor argument is not kept.
 */
public final class ScaffoldLambda implements iK.o {
    public final h1.k_2 state;
    public final CysaRexUiState viewModel;
    public final iK.k_2 onClick;
    public final iK.k_2 onLongClick;
    public final CustomQuestionAnswerState first;
    public final CustomQuestionAnswerState second;

    public ScaffoldLambda(h1.k_2 modifier2, CysaRexUiState cysaRexUiState, iK.k_2 function1, iK.k_2 function12, CustomQuestionAnswerState customQuestionAnswerState, CustomQuestionAnswerState customQuestionAnswerState2, int n) {
        this.state = modifier2;
        this.viewModel = cysaRexUiState;
        this.onClick = function1;
        this.onLongClick = function12;
        this.first = customQuestionAnswerState;
        this.second = customQuestionAnswerState2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        S0.o composer = (S0.o) object;
        ((Integer) object2).getClass();
        int n = Bp.h_2.j(1);
        FeedbackScreenContent.FeedbackButtonSection(this.state, this.viewModel, this.onClick, this.onLongClick, this.first, this.second, composer, n);
        return SJ.F_2.a;
    }
}
