/*
 * Implements a Compose content function whose branch, chosen by percentage, casts the captured
 * info and value and draws one piece of UI: a TextField built from a StartTortaToCodeConfig, a
 * WelsaRoList fed by a ProgramDetailsViewModel, a SettingsSections call, a
 * PersonalGoalCardCompact, CustomQuestionAnswerOptions or a StreaksIntroScreen. invoke receives
 * the Composer and a changed-flags Integer; branches 0, 1 and 4 test the flags through r and call
 * H when it returns false, while the others pass fixed updateChangedFlags values. Handlers and
 * coroutine blocks are kept between runs through z and s and rebuilt when C returns true. Every
 * path returns Unit.INSTANCE.
 */
package app.pin.login;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.chat.menu.SettingsSections;
import app.login.fragments.StartTortaToCodeViewModel;
import app.login.ui.StartTortaToCodeConfig;
import app.navigation12.BaseStateViewModel;
import app.navigation18.ActivityNavigationObserver;
import app.streaks.intro2.StreaksIntroKt;
import app.streaks.intro2.StreaksIntroViewModel;
import app.triage.model.QuestionAnswer;
import app.ui.answer.CustomQuestionAnswerState;
import app.ui.answer.options.CustomQuestionAnswerOptionsKt;
import app.ui.answer.options.CustomQuestionAnswerStateUtilsKt;
import app.ui.feedback.TextFieldKt;
import app.ui.theme.Colors;


import S0.X_2;


import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import com.talratix.guarda.common.ui.answer.CustomQuestionAnswerStateErrorType;



import kotlin.jvm.functions.Function0;

import programdetails.ui.LiveDataObserveCoroutine;
import programdetails.ui.ProgramDetailsUiState;
import programdetails.ui.ProgramDetailsViewModel;

import session.preview.list.WelsaRoListComposables;

import weekly.report.components.PersonalGoalCardComponentsKt;
import app.report.weekly.SyteNixPersonalGoal;

/**
 * Composable body chosen by the index given at construction, with its two captured values.
 */
public final class ComposeBlock implements Function2 {
    /**
     * Branch selector read by invoke; values 0 to 4 have cases and all others take default.
     */
    public final int percentage;

    /**
     * First captured object, cast per branch; a mismatched type throws ClassCastException inside
     * invoke.
     */
    public final Object info;

    /**
     * Second captured object, cast per branch like info.
     */
    public final Object value;

    /**
     * Index comes first here, while the four-argument constructor takes it as its third parameter.
     */
    public ComposeBlock(int i, Object obj, Object obj2) {
        this.percentage = i;
        this.info = obj;
        this.value = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.percentage) {
            case 0:
                StartTortaToCodeConfig startTortaToCodeConfig = (StartTortaToCodeConfig) this.info;
                StartTortaToCodeViewModel startTortaToCodeViewModel = (StartTortaToCodeViewModel) this.value;
                Composer $this$StartTortaToCodeScreenContent = (Composer) obj;
                int $changed = (Integer) obj2;
                // Example: $changed 2 calls r(0, false) and $changed 1 calls r(1, true); the
                // TextField is built only when r returns true, otherwise H is called.
                if ($this$StartTortaToCodeScreenContent.r($changed & 1, ($changed & 3) != 2)) {
                    Integer iconId = 2131231833;
                    // Both strings are resolved from the config's resource ids through the current
                    // Composer on each run of this branch.
                    String feedbackMessage = StringResources_androidKt.stringResource(startTortaToCodeConfig.feedbackMessage, $this$StartTortaToCodeScreenContent, 0);
                    String primaryButtonText = StringResources_androidKt.stringResource(startTortaToCodeConfig.feedbackPrimaryButtonText, $this$StartTortaToCodeScreenContent, 0);
                    boolean changedInvalidate = $this$StartTortaToCodeScreenContent.C(startTortaToCodeViewModel);
                    Object it = $this$StartTortaToCodeScreenContent.z();
                    // The AnalyzeWindowContinuation is built again only when C reports a change in
                    // the view model or z yields the Composer.Companion.getEmpty() marker.
                    if (changedInvalidate || it == Composer.Companion.getEmpty()) {
                        it = new AnalyzeWindowContinuation(startTortaToCodeViewModel, 0);
                        $this$StartTortaToCodeScreenContent.s(it);
                    }
                    // Cast straight to Function0, so the cached object must implement it.
                    Function0 function0 = (Function0) it;
                    Number number = startTortaToCodeConfig.textButtonText;
                    String text;
                    // Each side calls P with its own constant, the two differing by one, and then
                    // I, so both paths make the same pair of calls; only the non-null side reads a
                    // string resource, and text stays null otherwise.
                    if (number == null) {
                        $this$StartTortaToCodeScreenContent.P(1810171373);
                        $this$StartTortaToCodeScreenContent.I();
                        text = null;
                    } else {
                        $this$StartTortaToCodeScreenContent.P(1810171374);
                        text = StringResources_androidKt.stringResource(number.intValue(), $this$StartTortaToCodeScreenContent, 0);
                        $this$StartTortaToCodeScreenContent.I();
                    }
                    // text, the literal tag and onTextButtonClick from the config are passed
                    // together; the four trailing integers are fixed constants.
                    TextFieldKt.TextField(null, null, false, false, null, null, iconId, null, feedbackMessage, null, null, null, primaryButtonText, 0.0F,
                            function0, null, 0L, null, text, "start_define_pin_code_not_now", startTortaToCodeConfig.onTextButtonClick, false, $this$StartTortaToCodeScreenContent,
                            100663296, 0, 3072, 37415679);
                    break;
                } else {
                    $this$StartTortaToCodeScreenContent.H();
                    break;
                }
            case 1:
                ActivityNavigationObserver activityNavigationObserver = (ActivityNavigationObserver) this.info;
                LazyListState list = (LazyListState) this.value;
                Composer $this$Composable = (Composer) obj;
                int $changed1 = (Integer) obj2;
                if ($this$Composable.r($changed1 & 1, ($changed1 & 3) != 2)) {
                    // The two y calls are closed by the two M calls after the lookup, nesting as
                    // y, y, M, M.
                    $this$Composable.y(1890788296);
                    ViewModelStoreOwner owner = Q3.b_2.a($this$Composable);
                    // Without an owner the branch throws before any lookup or drawing.
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    nI.b_2 entryPoint = J3.a_2.a(owner, $this$Composable);
                    $this$Composable.y(1729797275);
                    // Owners that implement HasDefaultViewModelProviderFactory supply their own
                    // creation extras; any other owner gets P3.a_2.a_3.b.
                    P3.a_2 creationExtras = owner instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                            : P3.a_2.a_3.b;
                    ViewModel viewModelOf = Q3.c_2.b(ProgramDetailsViewModel.class, owner, null, entryPoint, creationExtras, $this$Composable);
                    $this$Composable.M();
                    $this$Composable.M();
                    // The same object is later cast to ProgramDetailsViewModel to read state, so
                    // it must be both types.
                    BaseStateViewModel viewModel = (BaseStateViewModel) viewModelOf;
                    LifecycleOwner lifecycleOwner = $this$Composable.N(N3.c_2.a);
                    // Bitwise | calls C for all three objects on every run, even when an earlier
                    // one already returned true.
                    boolean changedInvalidate2 = $this$Composable.C(viewModel) | $this$Composable.C(lifecycleOwner) | $this$Composable.C(activityNavigationObserver);
                    Object it2 = $this$Composable.z();
                    if (changedInvalidate2 || it2 == Composer.Companion.getEmpty()) {
                        // The block captures the view model, lifecycle owner and observer current
                        // at its creation; while none changes, the stored block is reused.
                        it2 = new LiveDataObserveCoroutine(viewModel, lifecycleOwner, activityNavigationObserver, null);
                        $this$Composable.s(it2);
                    }
                    // X_2.d receives the cached block as a Function2 together with the view model.
                    X_2.d($this$Composable, (Function2) it2, viewModel);
                    // state.getValue() is read here, so WelsaRoList gets the ProgramDetailsUiState
                    // current at this run, with 0 as its flags.
                    WelsaRoListComposables.WelsaRoList(list, (ProgramDetailsUiState) ((ProgramDetailsViewModel) viewModel).state.getValue(), $this$Composable, 0);
                    break;
                } else {
                    $this$Composable.H();
                    break;
                }
            case 2:
                Function0 onLogout = (Function0) this.info;
                String onLogoutDialogText = (String) this.value;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Flags in obj2 are ignored; RecomposeScopeImplKt.updateChangedFlags(1) is passed regardless.
                SettingsSections.showDeleteAccountSection(onLogout, onLogoutDialogText, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 3:
                Modifier modifier = (Modifier) this.info;
                SyteNixPersonalGoal personalGoal = (SyteNixPersonalGoal) this.value;
                Composer $this$SyteNixItem = (Composer) obj;
                ((Integer) obj2).getClass();
                // Fixed flags from the constant 7, where the other fixed-flag branches here use 1.
                PersonalGoalCardComponentsKt.PersonalGoalCardCompact(modifier, personalGoal, $this$SyteNixItem, RecomposeScopeImplKt.updateChangedFlags(7));
                break;
            case 4:
                CustomQuestionAnswerState state = (CustomQuestionAnswerState) this.info;
                Function1 onUpdateAnswer = (Function1) this.value;
                Composer $this$CustomQuestionAnswer = (Composer) obj;
                int $changed4 = (Integer) obj2;
                // Same r test as in case 0; a false result skips the options and calls H.
                if ($this$CustomQuestionAnswer.r($changed4 & 1, ($changed4 & 3) != 2)) {
                    // answerStateView is read twice, once for the answer and once for its
                    // selectedAnswer, and the error argument comes from questionAnswerError
                    // applied to errorTypeView's current value; 48 is passed as flags.
                    CustomQuestionAnswerOptionsKt.CustomQuestionAnswerOptions(null, Colors.answerOptionColors, (QuestionAnswer) state.answerStateView.getValue(),
                            ((QuestionAnswer) state.answerStateView.getValue()).selectedAnswer, state.answerOptions(),
                            CustomQuestionAnswerStateUtilsKt.questionAnswerError((CustomQuestionAnswerStateErrorType) state.errorTypeView.getValue(), $this$CustomQuestionAnswer),
                            null, onUpdateAnswer, $this$CustomQuestionAnswer, 48);
                    break;
                } else {
                    $this$CustomQuestionAnswer.H();
                    break;
                }
            default:
                // Any index outside 0 to 4 arrives here, so info must be an
                // ActivityNavigationObserver and value a StreaksIntroViewModel.
                ActivityNavigationObserver activityNavigationObserver2 = (ActivityNavigationObserver) this.info;
                StreaksIntroViewModel streaksIntroViewModel = (StreaksIntroViewModel) this.value;
                Composer $this$Composable2 = (Composer) obj;
                ((Integer) obj2).getClass();
                StreaksIntroKt.StreaksIntroScreen(activityNavigationObserver2, streaksIntroViewModel, $this$Composable2, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        // Paths that only call H return this same value.
        return Unit.INSTANCE;
    }

    /**
     * i1, not i, becomes percentage; obj fills info and obj2 fills value.
     */
    public ComposeBlock(Object obj, int i, int i1, Object obj2) {
        this.percentage = i1;
        this.info = obj;
        this.value = obj2;
    }
}
