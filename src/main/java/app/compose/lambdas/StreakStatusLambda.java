/*
 * Three bodies share one Function2 of a Composer and an Integer flag, picked by kind as the class
 * comment lists. The onboarding branch keeps two action objects in remembered slots, and each is
 * rebuilt on its own when the view model changes. The personal goal branch forwards directly with
 * updateChangedFlags(1). The streaks intro branch draws a full-size content card only when the UI
 * state has a streak activation. Which constructor ran decides what the two Object slots hold.
 */
package app.compose.lambdas;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.chat.header.HeaderSlot;
import app.ui.exercise.ContentCardKt;
import app.home.viewmodel.HomeViewModel;
import app.layout.InsetsModifiers;
import app.assessment.ui.ReceiverActionFunction;
import app.audio.player.ActionReference;
import app.streaks.intro2.StickyFooterContent;
import app.streaks.intro2.StreaksIntroUiState;
import app.ui.dashboard.OnboardingCardComponents;
import app.ui.state.UiStateModel;

import com.talratix.guarda.dashboard.home.logic.sections.OnboardingCall;
import com.talratix.guarda.streaks.logic.domain.StreakActivation;

import dashboard.home.datafactory.HomeDataUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import weekly.report.components.PersonalGoalCardComponentsKt;
import app.report.weekly.SyteNixPersonalGoal;

/**
 * kind 0 draws the onboarding card (HomeDataUiState, HomeViewModel). kind 1 draws the personal
 * goal card (Modifier, SyteNixPersonalGoal). Any other value draws the streaks intro
 * (StreaksIntroUiState, Function0).
 */
public final class StreakStatusLambda implements Function2 {
    public final int kind;
    /**
     * Holds a UI state for kinds 0 and 2 and a Modifier for kind 1. Each branch casts it back to
     * what that kind stores.
     */
    public final Object first;
    public final Object second;

    /**
     * Serves the kinds whose first slot holds a state object. kind 1 stores a Modifier there and
     * has its own constructor below.
     */
    public StreakStatusLambda(UiStateModel state, Object second, int kind) {
        // With kind 0 the second value must be a HomeViewModel. With any kind other than 0 or 1 it
        // must be a Function0, to match the casts in invoke.
        this.kind = kind;
        first = state;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    HomeDataUiState uiState = (HomeDataUiState) this.first;
                    HomeViewModel viewModel = (HomeViewModel) this.second;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // With changed = 2, shouldExecute gets false as its first argument. With
                    // changed = 1 it gets true.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        OnboardingCall onboardingCall = uiState.onboardingCall;
                        boolean loading = uiState.isLoading;
                        // loading and callPending are read from uiState on each executed pass and
                        // passed straight to the card.
                        boolean callPending = uiState.onboardingCallPending;
                        // Each action object runs its own check of composer.changed(viewModel) and its
                        // own comparison with Composer.Companion.a. So each is replaced on its
                        // own, and the two checks must stay in this order.
                        boolean viewModelChanged = composer.changed(viewModel);
                        Object firstRemembered = composer.rememberedValue();
                        Object empty = Composer.Companion.a;
                        if (viewModelChanged || firstRemembered == empty) {
                            firstRemembered = new ReceiverActionFunction(viewModel, 4);
                            composer.updateRememberedValue(firstRemembered);
                        }
                        Function0 firstAction = (Function0) firstRemembered;
                        boolean viewModelChangedAgain = composer.changed(viewModel);
                        Object secondRemembered = composer.rememberedValue();
                        if (viewModelChangedAgain || secondRemembered == empty) {
                            secondRemembered = new ActionReference(viewModel, 3);
                            composer.updateRememberedValue(secondRemembered);
                        }
                        // OnboardingCard receives the ReceiverActionFunction and then the
                        // ActionReference as its two Function0 callbacks.
                        OnboardingCardComponents.OnboardingCard(onboardingCall, loading, callPending, firstAction, (Function0) secondRemembered, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Modifier modifier = (Modifier) this.first;
                    SyteNixPersonalGoal goal = (SyteNixPersonalGoal) this.second;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    PersonalGoalCardComponentsKt.PersonalGoalCardContent(modifier, goal, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    StreaksIntroUiState uiState = (StreaksIntroUiState) this.first;
                    Function0 onDismiss = (Function0) this.second;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        StreakActivation streakActivation = uiState.streakActivation;
                        // A null streakActivation draws nothing. The card is built only with a
                        // non-null activation, which StickyFooterContent receives.
                        if (streakActivation == null) {
                            // Each branch opens a replace group with its own key. The single
                            // endReplaceGroup below closes whichever group was opened.
                            composer.startReplaceGroup(1191973916);
                        } else {
                            composer.startReplaceGroup(1191973917);
                            // The content card fills the size with insets padding. Its header slot
                            // is a HeaderSlot of kind 1 around onDismiss, and its footer slot is
                            // StickyFooterContent over the activation and the whole state.
                            ContentCardKt.ContentCard(InsetsModifiers.withInsetsPadding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F)), 0L, false, false, false,
                                    ComposableLambdaKt.c(-1581207409, new HeaderSlot(1, onDismiss), composer),
                                    ComposableLambdaKt.c(-1499648213, new StickyFooterContent(streakActivation, uiState), composer), composer, 14180352, 46);
                        }
                        // Must follow both branches. Moving it into one branch would leave the
                        // group opened by the other branch without a matching end.
                        composer.endReplaceGroup();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Sets kind 1 and stores the Modifier in the first slot, where the other constructor stores a
     * state.
     */
    public StreakStatusLambda(Modifier modifier, SyteNixPersonalGoal goal, int unused) {
        kind = 1;
        this.first = modifier;
        this.second = goal;
    }
}
