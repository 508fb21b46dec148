package app.oncall.feedback;

import app.ui.answer.CustomQuestionAnswerState;

import app.ui.dimens11.Dimens;

import app.form.EventDispatcher2;

import goals2.AchievedGoalModalKt;

import goals.PriroVel;

import modal.ModalComponentState;

import app.ui.resources.ScreenHelper;

import app.session.ui3.SessionDetailsBaseViewModel;
import app.session.ui3.SessionDetailsScreen;

import app.triage.model.Answer;
import app.triage.model.QuestionAnswer;

/**
 * Kind 0 draws the feedback answer list, kind 1 the achieved goal modal, and any other kind the
 * session details list.
 */
public final class ComposeWrapperLambda implements iK.o {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes kind 0, so the slots must be CustomQuestionAnswerState, QuestionAnswer and iK.k_2.
     */
    public ComposeWrapperLambda(CustomQuestionAnswerState customQuestionAnswerState, QuestionAnswer questionAnswer, iK.k_2 function1) {
        this.kind = 0;
        this.first = customQuestionAnswerState;
        this.second = questionAnswer;
        this.third = function1;
    }

    public ComposeWrapperLambda(Object object, Object object2, Object object3, int n, int n2) {
        this.kind = n2;
        this.first = object;
        this.second = object2;
        this.third = object3;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            default: {
                SessionDetailsScreen screen = (SessionDetailsScreen) this.first;
                SessionDetailsBaseViewModel viewModel = (SessionDetailsBaseViewModel) this.second;
                v0.F_2 listState = (v0.F_2) this.third;
                S0.o composer = (S0.o) object;
                ((Integer) object2).getClass();
                screen.ListContent(viewModel, listState, composer, Bp.h_2.j(9));
                return SJ.F_2.a;
            }
            case 1: {
                ModalComponentState modalState = (ModalComponentState) this.first;
                PriroVel priroVel = (PriroVel) this.second;
                iK.k_2 function1 = (iK.k_2) this.third;
                S0.o composer = (S0.o) object;
                ((Integer) object2).getClass();
                AchievedGoalModalKt.AchievedGoalModal(modalState, priroVel, function1, composer, Bp.h_2.j(65));
                return SJ.F_2.a;
            }
            case 0: {
                CustomQuestionAnswerState answerState = (CustomQuestionAnswerState) this.first;
                QuestionAnswer questionAnswer = (QuestionAnswer) this.second;
                iK.k_2 onAnswer = (iK.k_2) this.third;
                S0.o composer = (S0.o) object;
                int n = (Integer) object2;
                // When the check on the low bits of n fails, composer.H() is called and nothing is
                // drawn.
                if (!composer.r(n & 1, (n & 3) != 2)) {
                    composer.H();
                    return SJ.F_2.a;
                }
                // The selected answer comes from the state's current value, not from the
                // questionAnswer argument.
                Answer selectedAnswer = ((QuestionAnswer) answerState.answerStateView.getValue()).selectedAnswer;
                float dimension = Dimens.dimensionValue;
                boolean valid = answerState.isValid();
                String text = ScreenHelper.getStringResource(composer, 2131968406);
                // Non-short-circuit | evaluates both composer.O calls on every pass, so neither
                // input is skipped.
                boolean inputsChanged = composer.O(answerState) | composer.O(onAnswer);
                Object result = composer.z();
                // Recreate the remembered callback only when its inputs change
                if (inputsChanged || result == S0.o.a_2.a) {
                    result = new EventDispatcher2(1, answerState, onAnswer);
                    composer.s(result);
                }
                // AnswerList gets a null first argument and 0 flags. The remembered dispatcher is
                // passed as the answer callback.
                AnswerListKt.AnswerList(null, dimension, questionAnswer, selectedAnswer, valid, text, (iK.k_2) result, composer, 0);
                return SJ.F_2.a;
            }
        }
    }
}
