package app.oncall.feedback;

import app.ui.answer.CustomQuestionAnswerState;

import app.ui.composables.CustomClickableFormTextFieldState;

import demographics.DemographicsQuestions;

import app.textfield.OtpFieldState;

import app.triage.model.QuestionAnswer;

/**
 * Kind 0 draws a FeedbackCard. Any other kind draws the education level selector.
 */
public final class SectionContentLambda implements iK.o {
    public final int kind;
    public final Object first;
    public final OtpFieldState value;
    /**
     * This must be an iK.k_2 for kind 0 and an iK.o for other kinds, or the casts throw.
     */
    public final SJ.e_2 extra;

    /**
     * Only n2 selects the branch, and the fourth argument is not kept.
     */
    public SectionContentLambda(Object object, OtpFieldState textFieldState, SJ.e_2 fun, int n, int n2) {
        this.kind = n2;
        this.first = object;
        this.value = textFieldState;
        this.extra = fun;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            default: {
                l1.p_2 bottomSheetState = (l1.p_2) this.first;
                CustomClickableFormTextFieldState customClickableFormTextFieldState = (CustomClickableFormTextFieldState) this.value;
                iK.o function2 = (iK.o) this.extra;
                S0.o composer = (S0.o) object;
                ((Integer) object2).getClass();
                DemographicsQuestions.educationLevelSelector(bottomSheetState, customClickableFormTextFieldState, function2, composer, Bp.h_2.j(1));
                return SJ.F_2.a;
            }
            case 0: {
                QuestionAnswer questionAnswer = (QuestionAnswer) this.first;
                CustomQuestionAnswerState customQuestionAnswerState = (CustomQuestionAnswerState) this.value;
                iK.k_2 function1 = (iK.k_2) this.extra;
                S0.o composer = (S0.o) object;
                ((Integer) object2).getClass();
                FeedbackScreenContent.FeedbackCard(questionAnswer, customQuestionAnswerState, function1, composer, Bp.h_2.j(1));
                return SJ.F_2.a;
            }
        }
    }
}
