/*
 * Draws one of three composables from three captured slots when called with a Composer and an
 * Integer, chosen by kind. Kind 0 shows the feedback screen's additional info section, kind 1 an
 * EvveVio step's content, and any other kind a gender selector. The incoming Integer is only cast.
 * Every branch passes updateChangedFlags(1) as the changed flags and returns Unit.INSTANCE.
 */
package app.oncall.feedback;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui.answer.CustomQuestionAnswerState;

import com.talratix.guarda.game.common.evvevio.ProgressInfo;

import app.ui.composables.CustomClickableFormTextFieldState;

import demographics.DemographicsQuestions;

import evvevio.content.EvveVioStepContentKt;

import kotlin.jvm.functions.Function0;

import evvevio.EvveVioStepItem;

public final class PanelContentLambda implements Function2 {
    /**
     * Only 0 and 1 have their own branches; any other value selects the gender selector.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Slot types must match kind. Kind 0 expects CysaRexUiState, CustomQuestionAnswerState
     * and Function1. Kind 1 expects Modifier, EvveVioStepItem and ProgressInfo. Other kinds expect
     * String, CustomClickableFormTextFieldState and Function0.
     */
    public PanelContentLambda(Object object, Object object2, Object object3, int n, int n2) {
        this.kind = n2;
        this.first = object;
        this.second = object2;
        this.third = object3;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            // The slots are read as String, CustomClickableFormTextFieldState and Function0 and
            // passed to the gender selector in that order.
            default: {
                String string = (String) this.first;
                CustomClickableFormTextFieldState textFieldState = (CustomClickableFormTextFieldState) this.second;
                Function0 function0 = (Function0) this.third;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                DemographicsQuestions.genderSelector(string, textFieldState, function0, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Kind 1 passes the Modifier, step item and progress info straight to the step
            // content.
            case 1: {
                Modifier modifier = (Modifier) this.first;
                EvveVioStepItem stepItem = (EvveVioStepItem) this.second;
                ProgressInfo progressInfo = (ProgressInfo) this.third;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                EvveVioStepContentKt.EvveVioStepContent(modifier, stepItem, progressInfo, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Kind 0 forwards the UI state, answer state and callback to the additional info
            // section.
            case 0: {
                CysaRexUiState uiState = (CysaRexUiState) this.first;
                CustomQuestionAnswerState answerState = (CustomQuestionAnswerState) this.second;
                Function1 function1 = (Function1) this.third;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                FeedbackScreenContent.AdditionalInfoSection(uiState, answerState, function1, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
