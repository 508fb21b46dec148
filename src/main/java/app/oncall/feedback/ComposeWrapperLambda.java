/*
 * Draws one of three composables when Compose invokes it with a Composer and an Integer of changed
 * flags, choosing by kind and feeding in the three captured objects. Kind 0 lays out an answer
 * list for a custom question and keeps a remembered answer dispatcher. Kind 1 shows the
 * achieved-goal modal, and every other kind shows the session details list. Each branch casts the
 * slots to its own types, so a kind that does not match the stored objects fails with
 * ClassCastException only when invoke runs. Each branch returns Unit.INSTANCE.
 */
package app.oncall.feedback;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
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

public final class ComposeWrapperLambda implements Function2 {
    /**
     * Chooses the branch in invoke: 0 and 1 have their own cases, and any other value takes the
     * session details branch.
     */
    public final int kind;
    /**
     * The three slots are stored untyped; their meaning and required types depend on kind.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes kind 0, so the slots must be CustomQuestionAnswerState, QuestionAnswer and Function1.
     */
    public ComposeWrapperLambda(CustomQuestionAnswerState customQuestionAnswerState, QuestionAnswer questionAnswer, Function1 function1) {
        this.kind = 0;
        this.first = customQuestionAnswerState;
        this.second = questionAnswer;
        this.third = function1;
    }

    /**
     * Takes kind from the last argument; the three objects go to the slots in order and must suit
     * the branch that kind selects.
     */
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
                // Any kind other than 0 or 1 lands here, so the slots must be
                // SessionDetailsScreen, SessionDetailsBaseViewModel and LazyListState.
                SessionDetailsScreen screen = (SessionDetailsScreen) this.first;
                SessionDetailsBaseViewModel viewModel = (SessionDetailsBaseViewModel) this.second;
                LazyListState listState = (LazyListState) this.third;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                screen.ListContent(viewModel, listState, composer, RecomposeScopeImplKt.updateChangedFlags(9));
                return Unit.INSTANCE;
            }
            case 1: {
                ModalComponentState modalState = (ModalComponentState) this.first;
                PriroVel priroVel = (PriroVel) this.second;
                Function1 function1 = (Function1) this.third;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                AchievedGoalModalKt.AchievedGoalModal(modalState, priroVel, function1, composer, RecomposeScopeImplKt.updateChangedFlags(65));
                return Unit.INSTANCE;
            }
            case 0: {
                CustomQuestionAnswerState answerState = (CustomQuestionAnswerState) this.first;
                QuestionAnswer questionAnswer = (QuestionAnswer) this.second;
                Function1 onAnswer = (Function1) this.third;
                Composer composer = (Composer) object;
                // Kind 0 is the only branch that reads the incoming flags; the other branches only
                // cast the argument to Integer and pass fixed flags.
                int n = (Integer) object2;
                // When the check on the low bits of n fails, composer.skipToGroupEnd() is called and nothing is
                // drawn.
                if (!composer.shouldExecute((n & 3) != 2, n & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The selected answer comes from the state's current QuestionAnswer, while the
                // questions shown come from the captured questionAnswer slot, so these may be
                // different objects.
                Answer selectedAnswer = ((QuestionAnswer) answerState.answerStateView.getValue()).selectedAnswer;
                float dimension = Dimens.dimensionValue;
                boolean valid = answerState.isValid();
                String text = ScreenHelper.getStringResource(composer, 2131968406);
                // The non-short-circuit | makes both changedInstance calls run on every pass, so
                // the composer compares and records both inputs even when the first has already
                // changed.
                boolean inputsChanged = composer.changedInstance(answerState) | composer.changedInstance(onAnswer);
                Object result = composer.rememberedValue();
                // Recreate the remembered callback only when its inputs change
                if (inputsChanged || result == Composer.Companion.getEmpty()) {
                    // The new dispatcher captures the current state and callback; keeping the old
                    // one after either changed would send answers to the previous objects.
                    result = new EventDispatcher2(1, answerState, onAnswer);
                    composer.updateRememberedValue(result);
                }
                // AnswerList gets the default Modifier as first argument, 0 flags and no defaults. The remembered
                // dispatcher is passed as the answer callback.
                AnswerListKt.AnswerList(Modifier.Companion, dimension, questionAnswer, selectedAnswer, valid, text, (Function1) result, composer, 0, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
