/*
 * Supplies two composable bodies through the Function2 shape, selected by switchProbe, and both
 * read five captured objects. Case 0 treats them as a survey question, its view model, a
 * FocusManager, a CoroutineScope and a LazyListState. It renders a free-text answer field whose
 * change, focus and submit callbacks are remembered. Every other probe treats them as home screen
 * state, a HomeViewModel, two State holders and a second HomeDataUiState, and renders the sessions
 * list. Each remembered value is rebuilt only when its keys change or its slot is still empty.
 */
package app.question.ui;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import academy3.AcademySurveyQuestion;
import academy3.ErrorState;
import academy.survey.Answer;
import academy.survey.Option;

import app.academy.survey.AcademyFreeTextComponentKt;
import app.callbacks2.MultiCaseLambda;
import app.home.viewmodel.HomeViewModel;
import app.sections.LastSession;
import app.sections.LastSessions;
import app.sections.UpcomingSession;
import app.sessionactions.SessionActionCallback;
import app.sessions2.HomeSessionsComposables;
import app.ui.helpers.ScreenHelpers;
import app.navigation12.BaseStateViewModel;

import dashboard.home.datafactory.HomeDataUiState;

import java.util.List;

import kotlin.jvm.functions.Function0;

import resetpassword.DispatchLambda;

public final class QuestionContentLambda implements Function2 {
    public final int switchProbe;
    /**
     * The constructor parameter names do not describe the contents; each case casts first to fifth
     * to its own types, so the caller must pass what the chosen case expects.
     */
    public final Object first;
    public final BaseStateViewModel second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public QuestionContentLambda(Object stateSyncer, BaseStateViewModel questionHandler, Object sheetState, Object scope, Object scroll, int switchProbe) {
        this.switchProbe = switchProbe;
        this.first = stateSyncer;
        this.second = questionHandler;
        this.third = sheetState;
        this.fourth = scope;
        this.fifth = scroll;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.switchProbe) {
        case 0:
            {
                AcademySurveyQuestion question = (AcademySurveyQuestion) this.first;
                AcademySurveyViewModel viewModelInstance = (AcademySurveyViewModel) this.second;
                FocusManager sheetState = (FocusManager) this.third;
                CoroutineScope scope = (CoroutineScope) this.fourth;
                LazyListState scroll = (LazyListState) this.fifth;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // This is the same skip test as elsewhere: when the low changed bits are exactly
                // 2, the composer may skip this body.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Only an Invalid error marks the field; for example, hasError true with any
                    // other ErrorState still gives false.
                    boolean hasError = question.hasError && question.errorType instanceof ErrorState.Invalid;
                    String answer = question.key;
                    Answer.FreeText freeTextAnswer = question.answerFreeText;
                    // Remembered slots are read by position, so these three read-and-update steps
                    // must keep their order and run on every execution of the body.
                    boolean answerChanged = composer.changed(viewModelInstance);
                    Object response = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (answerChanged || response == empty) {
                        // The reference targets onAnswerFreeText(String, String). The component
                        // receives it as the two-argument Function2.
                        AnswerSelectedRef answerRef = new AnswerSelectedRef(2, viewModelInstance, AcademySurveyViewModel.class, "onAnswerFreeText", "onAnswerFreeText(Ljava/lang/String;Ljava/lang/String;)V", 0);
                        composer.updateRememberedValue(answerRef);
                        response = answerRef;
                    }
                    // The stored reference must also implement pK.g_2 and later be usable as
                    // Function2.
                    pK.g_2 onAnswer = (pK.g_2) response;
                    // A fresh Option.FreeText is built on every execution and is not remembered.
                    Option.FreeText option = new Option.FreeText(0);
                    // The view model is checked again because each changed call compares against
                    // its own stored copy in its own slot.
                    boolean focusChanged = composer.changed(viewModelInstance);
                    Object state = composer.rememberedValue();
                    if (focusChanged || state == empty) {
                        // This references onFreeTextFocusChange(String) and is passed on as the
                        // Function1 focus callback.
                        TrackEventRef focusRef = new TrackEventRef(1, viewModelInstance, AcademySurveyViewModel.class, "onFreeTextFocusChange", "onFreeTextFocusChange(Ljava/lang/String;)V", 0);
                        composer.updateRememberedValue(focusRef);
                        state = focusRef;
                    }
                    pK.g_2 onFocusChange = (pK.g_2) state;
                    // The non-short-circuit | makes both comparisons run, so both stored keys
                    // update even when the first already reports a change.
                    boolean submitChanged = composer.changed(scope) | composer.changedInstance(scroll);
                    Object onSubmit = composer.rememberedValue();
                    if (submitChanged || onSubmit == empty) {
                        // MultiCaseLambda gets probe 2 with the scope and list state it is keyed
                        // on.
                        onSubmit = new MultiCaseLambda(2, scope, scroll);
                        composer.updateRememberedValue(onSubmit);
                    }

                    // Passes the Invalid-only error flag and the question key with the stored free
                    // text and the three remembered callbacks; the sheetState argument here is the
                    // FocusManager.
                    AcademyFreeTextComponentKt.AcademyFreeTextComponent(
                      option,
                      freeTextAnswer,
                      answer,
                      hasError,
                      sheetState,
                      null, 0.0F,
                      (Function1) onSubmit,
                      (Function2) onAnswer,
                      (Function1) onFocusChange,
                      composer, 6
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        default:
            {
                // lastSessions is read before the skip check, so uiState must be non-null even
                // when the body is skipped.
                HomeDataUiState uiState = (HomeDataUiState) this.first;
                LastSessions lastSessions = uiState.lastSessions;
                HomeViewModel homeViewModel = (HomeViewModel) this.second;
                State countState = (State) this.third;
                State flagState = (State) this.fourth;
                HomeDataUiState featureState = (HomeDataUiState) this.fifth;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    List<LastSession> sessions = lastSessions.sessions;
                    boolean enabled = homeViewModel._request.isEnabled();
                    UpcomingSession upcomingSession = lastSessions.upcomingSession;
                    // countState must hold a non-null Number and flagState a non-null Boolean, or
                    // unboxing throws.
                    int count = ((Number) countState.getValue()).intValue();
                    boolean flag = (Boolean) flagState.getValue();
                    boolean dptGoUnit = featureState.isDptGoUnit;
                    boolean visionAiEnabled = featureState.isVisionAiExperienceEnabled;
                    boolean dispatchChanged = composer.changed(homeViewModel);
                    Object response = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // DispatchLambda gets probe 2 and is keyed on the view model alone.
                    if (dispatchChanged || response == empty) {
                        response = new DispatchLambda(homeViewModel, 2);
                        composer.updateRememberedValue(response);
                    }
                    // The remembered callback is cast through pK.g_2 to Function0 and combined
                    // with isLoading by ScreenHelpers.enabledOrNoOp, whose result becomes the
                    // sessions click callback.
                    Function0 onClick = ScreenHelpers.enabledOrNoOp((Function0) (pK.g_2) response, uiState.isLoading);
                    boolean loading = uiState.isLoading;
                    // This is checked again for the second slot, since each changed call compares
                    // against its own stored copy.
                    boolean callbackChanged = composer.changed(homeViewModel);
                    Object sessionCallback = composer.rememberedValue();
                    if (callbackChanged || sessionCallback == empty) {
                        sessionCallback = new SessionActionCallback(homeViewModel);
                        composer.updateRememberedValue(sessionCallback);
                    }

                    // isLoading goes first and homeViewModel._request.isEnabled() second, and the
                    // remembered SessionActionCallback serves as the Function2 session action
                    // handler.
                    HomeSessionsComposables.SessionsContent(
                      loading,
                      enabled,
                      flag,
                      sessions,
                      upcomingSession,
                      count,
                      dptGoUnit,
                      visionAiEnabled,
                      (Function2) sessionCallback,
                      onClick,
                      composer,
                      0
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
