/*
 * Packs six unrelated composable bodies into one Function2, chosen by switchProbe, and each casts
 * the three captured objects to the types it needs. Cases 2 to 4 only forward the three values to
 * a screen with updateChangedFlags(1). Case 0 shows animated content only while a tracked target
 * position is known. Case 1 renders an answer list for the ui state's
 * soughtMedicalAssistanceQuestionAnswer. The default case renders a full-width clickable form
 * field whose text and error come from a form field state. Callbacks built in case 1 and the
 * default case live in remembered slots and are rebuilt only when their keys change.
 */
package app.sessionsetup;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import S0.p1_2;

import android.view.ViewGroup;

import app.chat.ui.TutorialScreens;
import app.compose.lambda.ErrorMessages;
import app.desk.chat.DeskChannelViewModel;
import app.garteza.GarteZaViewModel;
import app.garteza.SessionScreenKt;
import app.textfield.FormFieldState;
import app.navigation18.ActivityNavigationObserver;
import app.oncall.feedback.AnswerListKt;
import app.oncall.feedback.CysaRexUiState;
import app.pair.ModifierExtKt;
import app.reminders2.SelectionCallbackAction;
import app.torbeto.ui.TorbeToChatIntroMessagesKt;
import app.triage.model.Answer;
import app.triage.model.QuestionAnswer;
import app.ui.answer.CustomQuestionAnswerState;
import app.ui.composables.CustomClickableFormTextFieldKt;
import app.ui.composables.CustomClickableFormTextFieldState;
import app.ui.dimens11.Dimens;

import com.talratix.guarda.common.ui.components.selection.CustomClickableFormTextFieldErrorType;
import com.talratix.guarda.cv.session.ui.components.TargetPositionUpdater;

import k0.e0_2;

import kotlin.jvm.functions.Function0;


import ui.clientselection.components.NavCallbacks;

public final class ComposeLambdaWrapper implements Function2 {
    // Selects which composable body this lambda runs.
    public final int switchProbe;
    /**
     * first, second and third hold whatever the chosen case casts them to, and a wrong type fails
     * with ClassCastException only when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public ComposeLambdaWrapper(Object first, Object second, Object third, int switchProbe) {
        this.switchProbe = switchProbe;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * This works like the four-argument constructor, except that the extra int before switchProbe
     * is ignored.
     */
    public ComposeLambdaWrapper(Object first, Object second, Object third, int unused, int switchProbe) {
        this.switchProbe = switchProbe;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.switchProbe) {
            case 0:
                {
                    State targetState = (MutableState) this.first;
                    State hiddenState = (MutableState) this.second;
                    MutableState thirdState = (MutableState) this.third;
                    Composer cv = (Composer) composerArg;
                    int i = (Integer) changedArg;
                    // The body runs unless the low changed bits are exactly 2 and the composer
                    // allows a skip.
                    if (cv.shouldExecute((i & 3) != 2, i & 1)) {
                        TargetPositionUpdater.TargetPosition targetPosition = (TargetPositionUpdater.TargetPosition) targetState.getValue();
                        // A null position or a zero on either axis counts as not located; for
                        // example, xCenter 120 with yCenter 0 takes the else branch and shows
                        // nothing.
                        if (targetPosition != null && targetPosition.xCenter != 0 && targetPosition.yCenter != 0) {
                            // Each branch opens a group with its own key and both close at
                            // endReplaceGroup below, so switching between located and not located
                            // replaces the group's content instead of misreading slots.
                            cv.startReplaceGroup(242205165);
                            // Visibility is the inverse of hiddenState. The content lambda
                            // captures hiddenState, thirdState and the current targetPosition, and
                            // rememberComposableLambda stores it under key -141810951.
                            k0.G_2.e(!(Boolean) hiddenState.getValue(), null, null, e0_2.g(l0.k_2.e(500, 0, null, 6), 2), null,
                                    ComposableLambdaKt.rememberComposableLambda(-141810951, true, new ContentLambda(hiddenState, thirdState, targetPosition, 0), cv, 54), cv, 199680, 22);
                        } else {
                            cv.startReplaceGroup(239692956);
                        }
                        cv.endReplaceGroup();
                    } else {
                        cv.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }

            case 1:
                {
                    CysaRexUiState uiState = (CysaRexUiState) this.first;
                    CustomQuestionAnswerState answerUpdater = (CustomQuestionAnswerState) this.second;
                    Function1 selectionCallback2 = (Function1) this.third;
                    Composer composer = (Composer) composerArg;
                    int i2 = (Integer) changedArg;
                    if (composer.shouldExecute((i2 & 3) != 2, i2 & 1)) {
                        QuestionAnswer questionAnswer = uiState.soughtMedicalAssistanceQuestionAnswer;
                        // The selected answer comes from the current value of
                        // answerUpdater.answerStateView, which must hold a QuestionAnswer, not
                        // from the ui state.
                        Answer selectedAnswer = ((QuestionAnswer) answerUpdater.answerStateView.getValue()).selectedAnswer;
                        // Dimens.sizeFull is passed as the list's second argument.
                        float f = Dimens.sizeFull;
                        boolean answered = answerUpdater.isAnswered();
                        String stringResource = StringResources_androidKt.stringResource(2131968406, composer, 0);

                        // The callback is rebuilt only when answerUpdater or selectionCallback2
                        // changes, or when z() returns the Composer.Companion.getEmpty() sentinel. Otherwise the
                        // stored instance is reused.
                        boolean changed = composer.changedInstance(answerUpdater) | composer.changedInstance(selectionCallback2);
                        Object callback = composer.rememberedValue();
                        if (changed || callback == Composer.Companion.getEmpty()) {
                            // NavCallbacks with probe 2 captures the two values it is keyed on and
                            // is passed on as the Function1 selection callback.
                            callback = new NavCallbacks(2, answerUpdater, selectionCallback2);
                            composer.updateRememberedValue(callback);
                        }

                        AnswerListKt.AnswerList(
                          null,
                          f,
                          questionAnswer,
                          selectedAnswer,
                          answered,
                          stringResource,
                          (Function1) callback,
                          composer,
                          0
                        );
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }

            case 2:
                {
                    Composer cv = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // The strings are forwarded in first, second, third order.
                    TutorialScreens.showStep((String) this.first, (String) this.second, (String) this.third, cv, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }

            case 3:
                {
                    Composer cv = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // first must be an ActivityNavigationObserver, second a Function1 and third a
                    // GarteZaViewModel.
                    SessionScreenKt.IntermediateCameraScreen(
                      (ActivityNavigationObserver) this.first,
                      (Function1) this.second,
                      (GarteZaViewModel) this.third,
                      cv,
                      RecomposeScopeImplKt.updateChangedFlags(1)
                    );
                    return Unit.INSTANCE;
                }

            case 4:
                {
                    Composer cv = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // first must be a DeskChannelViewModel, second a ViewGroup and third a
                    // Function0.
                    TorbeToChatIntroMessagesKt.TorbeToChatIntroMessages(
                      (DeskChannelViewModel) this.first,
                      (ViewGroup) this.second,
                      (Function0) this.third,
                      cv,
                      RecomposeScopeImplKt.updateChangedFlags(1)
                    );
                    return Unit.INSTANCE;
                }

            default:
                {
                    // first is cast to CustomClickableFormTextFieldState but used through
                    // FormFieldState, so only its errorState and textState are read.
                    FormFieldState fieldState = (CustomClickableFormTextFieldState) this.first;
                    FocusManager dismisseeState = (FocusManager) this.second;
                    Function2 selectionCallback = (Function2) this.third;
                    Composer composer = (Composer) composerArg;
                    int i2 = (Integer) changedArg;
                    if (composer.shouldExecute((i2 & 3) != 2, i2 & 1)) {
                        // The test tag is attached first, then fillMaxWidth with fraction 1.0F
                        // makes the field span the full available width.
                        Modifier modifier = SizeKt.fillMaxWidth(
                          ModifierExtKt.testTagged(
                            Modifier.Companion,
                            "onboarding_demographics_screen_race_ethnicity_field"
                          ),
                          1.0F
                        );

                        String stringResource = StringResources_androidKt.stringResource(2131961769, composer, 0);

                        p1_2 errorHolder = fieldState.errorState;
                        p1_2 textHolder = fieldState.textState;

                        // Holds the current value of textState and is passed as the field's third
                        // argument.
                        String localErrorText = (String) textHolder.getValue();

                        // errorState is read here for the raw error type and again below to build
                        // the message through ErrorMessages.clickableFieldError.
                        CustomClickableFormTextFieldErrorType errorType = (CustomClickableFormTextFieldErrorType) errorHolder.getValue();

                        String errorMessage = ErrorMessages.clickableFieldError(
                          (CustomClickableFormTextFieldErrorType) errorHolder.getValue(),
                          composer
                        );

                        // The | operator runs both comparisons so both keys stay stored; the
                        // FocusManager is compared by equality with changed and the callback by
                        // identity with changedInstance.
                        boolean changed = composer.changed(dismisseeState) | composer.changedInstance(selectionCallback);
                        Object buttonHandler = composer.rememberedValue();

                        if (changed || buttonHandler == Composer.Companion.getEmpty()) {
                            // SelectionCallbackAction with probe 1 captures the FocusManager and
                            // callback it is keyed on, and it becomes the field's Function0
                            // argument.
                            buttonHandler = new SelectionCallbackAction(1, dismisseeState, selectionCallback);
                            composer.updateRememberedValue(buttonHandler);
                        }

                        CustomClickableFormTextFieldKt.CustomClickableFormTextField(
                          modifier,
                          stringResource,
                          localErrorText,
                          null, null,
                          errorType,
                          null,
                          0.0F, 0.0F,
                          errorMessage,
                          (Function0) buttonHandler,
                          false,
                          composer,
                          0, 0, 2520
                        );
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
