/*
 * Turns two captured objects and a kind into one of four pieces of UI when invoked: the home
 * onboarding call card, the setup top navigation bar, a program card's learn-more button, or the
 * personal interests screen. Both constructors set kind from an int argument. The field called
 * callback holds a view model for kinds 0, 1 and 3, but the button text for kind 2. Kinds 0 and 1
 * check p1 for skipping and remember their click handlers against the view model, while kinds 2
 * and 3 call straight through.
 */
package app.compose.lambdas;



import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.academy.interests.AcademyPersonalInterestsViewModel;
import app.academy.interests.CvSessionScreensKt;
import app.compose.screen.ThemeLocals;
import app.home.viewmodel.HomeViewModel;
import app.hub.programs.ProgramCardComponents;
import app.navigation12.BaseStateViewModel;
import app.setup.ui2.SetupCommonComposablesKt;
import app.setup.ui2.SetupViewModel;
import colors.AppColors;
import app.topnav.TopNavigationComposables;
import app.ui.dashboard.OnboardingCallComponents;

import com.talratix.guarda.dashboard.home.logic.sections.OnboardingCall;
import com.talratix.guarda.mind.setup.ui.SetupState;

import dashboard.home.datafactory.HomeDataUiState;

import kotlin.jvm.functions.Function0;

import ui.topnav.TopNavigationConfigs;

public final class SetupScreenLambda implements Function2 {
    /**
     * Values 0 to 2 have their own branches. Any other value draws the personal interests screen.
     */
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object owner;
    public final /* synthetic */ Object callback;

    /**
     * Kind comes from the third argument. owner and callback take the first and last.
     */
    public /* synthetic */ SetupScreenLambda(Object obj, int i, int i2, Object obj2) {
        this.kind = i2;
        this.owner = obj;
        this.callback = obj2;
    }

    /**
     * Kind comes from the last argument, with owner first and the view model second.
     */
    public /* synthetic */ SetupScreenLambda(Object obj, BaseStateViewModel baseStateViewModel, int i) {
        this.kind = i;
        this.owner = obj;
        this.callback = baseStateViewModel;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                HomeDataUiState uiState = (HomeDataUiState) this.owner;
                HomeViewModel viewModel = (HomeViewModel) this.callback;
                Composer composer = (Composer) p0;
                int changed = (Integer) p1;
                // Flags with low bits 2, such as 2, may skip the card. Other values such as 3 draw
                // it.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // All three card inputs are read from the captured uiState on every run that
                    // is not skipped.
                    OnboardingCall onboardingCall = uiState.onboardingCall;
                    boolean isLoading = uiState.isLoading;
                    boolean isOnboardingCallEnabled = uiState.isOnboardingCallEnabled;
                    // composer.changed(viewModel) followed by rememberedValue keeps one reschedule
                    // handler while the same HomeViewModel is captured. A new instance, or an
                    // Empty slot on first composition, rebuilds it.
                    boolean rescheduleChanged = composer.changed(viewModel);
                    Object onReschedule = composer.rememberedValue();
                    Object empty = Composer.Companion.Empty;
                    if (rescheduleChanged || onReschedule == empty) {
                        // The reference is built from the captured viewModel, its class, and the
                        // name and signature of onRescheduleClick.
                        HomeScreenReferences.OnRescheduleClick reference = new HomeScreenReferences.OnRescheduleClick(0, viewModel, HomeViewModel.class, "onRescheduleClick", "onRescheduleClick()V", 0);
                        composer.updateRememberedValue(reference);
                        onReschedule = reference;
                    }
                    Function0 onRescheduleClick = (Function0) onReschedule;
                    // The join-call handler is remembered in the next slot, so the two blocks must
                    // keep this order and both run every time.
                    boolean joinCallChanged = composer.changed(viewModel);
                    Object onJoinCall = composer.rememberedValue();
                    if (joinCallChanged || onJoinCall == empty) {
                        HomeScreenReferences.OnJoinCallClick reference = new HomeScreenReferences.OnJoinCallClick(0, viewModel, HomeViewModel.class, "onJoinCallClick", "onJoinCallClick()V", 0);
                        composer.updateRememberedValue(reference);
                        onJoinCall = reference;
                    }
                    OnboardingCallComponents.OnboardingCallCard(onboardingCall, isLoading, isOnboardingCallEnabled, onRescheduleClick, (Function0) onJoinCall, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                SetupState state = (SetupState) this.owner;
                SetupViewModel viewModel = (SetupViewModel) this.callback;
                Composer composer = (Composer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The background color is read from the AppColors provided through
                    // LocalAppColors at this point in the tree.
                    long background = ((AppColors) composer.consume(ThemeLocals.LocalAppColors)).background;
                    String title = StringResources_androidKt.stringResource(2131962370, composer, 0);
                    // The close action is shown for every SetupState except ONBOARDING_COMPLETED.
                    // A null state also differs from ONBOARDING_COMPLETED, so it shows the close
                    // action too.
                    boolean showClose = state != SetupState.ONBOARDING_COMPLETED;
                    boolean closeChanged = composer.changed(viewModel);
                    Object onClose = composer.rememberedValue();
                    if (closeChanged || onClose == Composer.Companion.Empty) {
                        // The action is built from the captured SetupViewModel as receiver and the
                        // name and signature of onCloseClick.
                        SetupCommonComposablesKt.ContinueAction action = new SetupCommonComposablesKt.ContinueAction(0, viewModel, SetupViewModel.class, "onCloseClick", "onCloseClick()V", 0);
                        composer.updateRememberedValue(action);
                        onClose = action;
                    }
                    // Only the background, showClose, the title and the close handler are set on
                    // the config. The other create arguments are nulls, zeros and false, and
                    // TopNavigation gets null for its other slots.
                    TopNavigationComposables.TopNavigation(null,
                            TopNavigationConfigs.Companion.create(background, null, null, 0L, false, false, showClose, 0.0F, title, 0L, null,
                            (Function0) onClose, composer, 60923), null, null, null, null, null, composer, 0, 125);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // For this kind, owner is the click action and callback is the button text.
                Function0 onClick = (Function0) this.owner;
                String text = (String) this.callback;
                Composer composer = (Composer) p0;
                // This kind passes 7 to RecomposeScopeImplKt.updateChangedFlags, while the other kinds here pass 1 or read p1.
                ProgramCardComponents.LearnMoreButton(onClick, text, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            default: {
                AcademyPersonalInterestsViewModel viewModel = (AcademyPersonalInterestsViewModel) this.owner;
                LazyListState listState = (LazyListState) this.callback;
                Composer composer = (Composer) p0;
                // p1 is not read. The list state is passed through unchanged, so the scroll
                // position lives in whatever LazyListState the caller captured.
                CvSessionScreensKt.PersonalInterestsScreen(viewModel, listState, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
