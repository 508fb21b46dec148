package app.question.ui;

import S0.B1_2;
import S0.o$a_2$a;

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

/**
 * Each switchProbe uses the five slots differently. The constructor's parameter names fit case 0
 * only.
 */
public final class QuestionContentLambda implements iK.o {
    public final int switchProbe;
    public final Object first;
    public final BaseStateViewModel second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * In the default case, the same slots hold the UI state, the home view model, two state
     * holders and the feature state.
     */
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
                l1.p_2 sheetState = (l1.p_2) this.third;
                rL.D_2 scope = (rL.D_2) this.fourth;
                v0.F_2 scroll = (v0.F_2) this.fifth;
                S0.o composer = (S0.o) p1;
                int changed = (Integer) p2;
                if (composer.r(changed & 1, (changed & 3) != 2)) {
                    // An error is shown only when hasError is set and its type is
                    // ErrorState.Invalid. Any other error type renders as no error.
                    boolean hasError = question.hasError && question.errorType instanceof ErrorState.Invalid;
                    // The question key is passed in the slot named answer.
                    String answer = question.key;
                    Answer.FreeText freeTextAnswer = question.answerFreeText;
                    boolean answerChanged = composer.C(viewModelInstance);
                    Object response = composer.z();
                    o$a_2$a empty = S0.o.a_2.a;
                    // Each of the three callbacks has its own cache check. onAnswer and
                    // onFocusChange depend only on the view model, while onSubmit depends on scope
                    // and scroll.
                    if (answerChanged || response == empty) {
                        // The reference targets onAnswerFreeText(String, String). The component
                        // receives it as the two-argument iK.o.
                        AnswerSelectedRef answerRef = new AnswerSelectedRef(2, viewModelInstance, AcademySurveyViewModel.class, "onAnswerFreeText", "onAnswerFreeText(Ljava/lang/String;Ljava/lang/String;)V", 0);
                        composer.s(answerRef);
                        response = answerRef;
                    }
                    pK.g_2 onAnswer = (pK.g_2) response;
                    Option.FreeText option = new Option.FreeText(0);
                    boolean focusChanged = composer.C(viewModelInstance);
                    Object state = composer.z();
                    if (focusChanged || state == empty) {
                        TrackEventRef focusRef = new TrackEventRef(1, viewModelInstance, AcademySurveyViewModel.class, "onFreeTextFocusChange", "onFreeTextFocusChange(Ljava/lang/String;)V", 0);
                        composer.s(focusRef);
                        state = focusRef;
                    }
                    pK.g_2 onFocusChange = (pK.g_2) state;
                    boolean submitChanged = composer.C(scope) | composer.O(scroll);
                    Object onSubmit = composer.z();
                    if (submitChanged || onSubmit == empty) {
                        onSubmit = new MultiCaseLambda(2, scope, scroll);
                        composer.s(onSubmit);
                    }

                    AcademyFreeTextComponentKt.AcademyFreeTextComponent(
                      option,
                      freeTextAnswer,
                      answer,
                      hasError,
                      sheetState,
                      null, 0.0F,
                      (iK.k_2) onSubmit,
                      (iK.o) onAnswer,
                      (iK.k_2) onFocusChange,
                      composer, 6
                    );
                } else {
                    composer.H();
                }
                return SJ.F_2.a;
            }
        default:
            {
                HomeDataUiState uiState = (HomeDataUiState) this.first;
                // lastSessions is read before the skip check, so it is read even when the body is
                // skipped.
                LastSessions lastSessions = uiState.lastSessions;
                HomeViewModel homeViewModel = (HomeViewModel) this.second;
                B1_2 countState = (B1_2) this.third;
                B1_2 flagState = (B1_2) this.fourth;
                // Feature flags come from the fifth slot, which may be a different HomeDataUiState
                // than uiState.
                HomeDataUiState featureState = (HomeDataUiState) this.fifth;
                S0.o composer = (S0.o) p1;
                int changed = (Integer) p2;
                if (composer.r(changed & 1, (changed & 3) != 2)) {
                    List<LastSession> sessions = lastSessions.sessions;
                    boolean enabled = homeViewModel._request.isEnabled();
                    UpcomingSession upcomingSession = lastSessions.upcomingSession;
                    int count = ((Number) countState.getValue()).intValue();
                    boolean flag = (Boolean) flagState.getValue();
                    boolean dptGoUnit = featureState.isDptGoUnit;
                    boolean visionAiEnabled = featureState.isVisionAiExperienceEnabled;
                    boolean dispatchChanged = composer.C(homeViewModel);
                    Object response = composer.z();
                    o$a_2$a empty = S0.o.a_2.a;
                    if (dispatchChanged || response == empty) {
                        response = new DispatchLambda(homeViewModel, 2);
                        composer.s(response);
                    }
                    // The cached dispatch lambda is wrapped again on every run. As a result,
                    // onClick follows the current isLoading while the inner lambda stays cached.
                    Function0 onClick = ScreenHelpers.enabledOrNoOp((Function0) (pK.g_2) response, uiState.isLoading);
                    boolean loading = uiState.isLoading;
                    boolean callbackChanged = composer.C(homeViewModel);
                    Object sessionCallback = composer.z();
                    // The session callback is rebuilt only when homeViewModel changes.
                    if (callbackChanged || sessionCallback == empty) {
                        sessionCallback = new SessionActionCallback(homeViewModel);
                        composer.s(sessionCallback);
                    }

                    HomeSessionsComposables.SessionsContent(
                      loading,
                      enabled,
                      flag,
                      sessions,
                      upcomingSession,
                      count,
                      dptGoUnit,
                      visionAiEnabled,
                      (iK.o) sessionCallback,
                      onClick,
                      composer,
                      0
                    );
                } else {
                    composer.H();
                }
                return SJ.F_2.a;
            }
        }
    }
}
