/*
 * Draws one of two form sections when called with a Composer and an Integer, chosen by kind. Kind
 * 0 draws a feedback card for a question answer, and any other kind draws an education level
 * selector. The three stored values are cast to the branch's types, so they must match kind. The
 * incoming Integer is only cast, and each branch passes updateChangedFlags(1).
 */
package app.oncall.feedback;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui.answer.CustomQuestionAnswerState;

import app.ui.composables.CustomClickableFormTextFieldState;

import demographics.DemographicsQuestions;

import app.textfield.OtpFieldState;

import app.triage.model.QuestionAnswer;

public final class SectionContentLambda implements Function2 {
    /**
     * 0 selects the feedback card; any other value selects the education level selector.
     */
    public final int kind;
    public final Object first;
    public final OtpFieldState value;
    /**
     * This must be an Function1 for kind 0 and an Function2 for other kinds, or the casts throw.
     */
    public final SJ.e_2 extra;

    /**
     * Kind comes from the last argument; first, value and extra are kept as given and cast only in
     * invoke.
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
                // In this branch first must be a FocusManager and value a
                // CustomClickableFormTextFieldState.
                FocusManager bottomSheetState = (FocusManager) this.first;
                CustomClickableFormTextFieldState customClickableFormTextFieldState = (CustomClickableFormTextFieldState) this.value;
                Function2 function2 = (Function2) this.extra;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                DemographicsQuestions.educationLevelSelector(bottomSheetState, customClickableFormTextFieldState, function2, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 0: {
                // Kind 0 reads first as the QuestionAnswer and value as the answer state, then
                // forwards both with the callback to the feedback card.
                QuestionAnswer questionAnswer = (QuestionAnswer) this.first;
                CustomQuestionAnswerState customQuestionAnswerState = (CustomQuestionAnswerState) this.value;
                Function1 function1 = (Function1) this.extra;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                FeedbackScreenContent.FeedbackCard(questionAnswer, customQuestionAnswerState, function1, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
