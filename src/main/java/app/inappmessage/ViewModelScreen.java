/*
 * Builds a composable body picked by caseId, with one constructor per case that fills the four
 * captured slots in the order that case's branch reads them. Case 0 resolves a
 * NewReminderViewModel from the current store owner through a Hilt factory. It then starts an
 * effect that collects the view model's events against the lifecycle and the observer, seeds the
 * session time from the back-stack entry's saved state, and renders NewReminderScreen. Case 1
 * renders the wearable brand screen, and any other case renders the special-condition content;
 * both forward their captured values unchanged.
 */
package app.inappmessage;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.chat.ui.StateActionRunner;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.j_2;
import app.navigation12.BaseStateViewModel;
import app.enrollment5.EnrollmentViewModel;
import extras.CreationExtras;
import factory.ViewModelFactoryProvider;
import app.util.constant.MutableStateFlow;
import function.Function1;
import hiltcompose.HiltViewModelFactoryKt;
import lazy.LazyListState;
import lifecyclecompose.LocalLifecycleOwner;
import navigation.BackStackEntry;
import navigation.NavController;
import app.navigation18.ActivityNavigationObserver;
import app.reminder.save.NewReminderViewModel;
import app.reminders2.NewReminderScreenKt;
import runtime.Effects;
import enrollment.specialcondition3.SpecialConditionScreenKt;
import enrollment.specialcondition3.SpecialConditionUiState;
import ui.viewmodel.ViewModelResolver;
import viewmodelcompose.ViewModelStoreOwners;
import enrollment.wearable.WearableBrandScreenKt;
import enrollment.wearable.WearableBrandViewModel;

import kotlin.jvm.functions.Function0;

public final class ViewModelScreen implements Function2 {
    /**
     * Set only by the constructors, to 0, 1 or 2; the value 2 reaches the default branch.
     */
    public final int caseId;
    public final Object second;
    public final Object first;
    public final Object third;
    public final Object fourth;

    /**
     * Sets up the default branch, with the modifier in second and uiState in first to match that
     * branch's casts.
     */
    public ViewModelScreen(Modifier modifier, SpecialConditionUiState uiState, Function1 onSelect, Function0 onContinue, int flags) {
        caseId = 2;
        this.second = modifier;
        this.first = uiState;
        this.third = onSelect;
        this.fourth = onContinue;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (caseId) {
            case 0:
                {
                    LazyListState listState = (LazyListState) this.second;
                    ActivityNavigationObserver observer = (ActivityNavigationObserver) this.first;
                    NavController navController = (NavController) this.third;
                    BackStackEntry entry = (BackStackEntry) this.fourth;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // Two groups are opened around the view-model lookup and both are closed
                        // right after it, so every start is paired with an end before the effect
                        // code runs.
                        composer.startReplaceableGroup(1890788296);
                        ViewModelStoreOwner owner = ViewModelStoreOwners.current(composer);
                        // The view model needs a store owner in the composition; without one,
                        // composition fails with this message.
                        if (owner == null) {
                            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        }
                        ViewModelFactoryProvider factory = HiltViewModelFactoryKt.provideFactory(owner, composer);
                        composer.startReplaceableGroup(1729797275);
                        // When the owner provides default creation extras they are used; otherwise
                        // the empty extras are passed.
                        CreationExtras extras = owner instanceof j_2
                                ? ((j_2) owner).getDefaultViewModelCreationExtras() : CreationExtras.CreationExtrasCompanion.Empty;
                        // The resolved view model is used as both a BaseStateViewModel and a
                        // NewReminderViewModel below, so the lookup must return that type.
                        ViewModel viewModel = ViewModelResolver.viewModelOf(NewReminderViewModel.class, owner, null, factory, extras, composer);
                        composer.endReplaceableGroup();
                        composer.endReplaceableGroup();
                        BaseStateViewModel stateViewModel = (BaseStateViewModel) viewModel;
                        LifecycleOwner lifecycleOwner = composer.consume(LocalLifecycleOwner.local);
                        // A change to the view model, the lifecycle owner or the observer rebuilds
                        // the effect body. The effect itself is keyed on the view model only.
                        boolean renewEffect = composer.changed(stateViewModel) | composer.changed(lifecycleOwner) | composer.changed(observer);
                        Object rememberedEffect = composer.rememberedValue();
                        Composer.ComposerEmpty.EmptyMarker empty = Composer.ComposerEmpty.EMPTY;
                        if (renewEffect || rememberedEffect == empty) {
                            rememberedEffect = new CollectEventsEffect(stateViewModel, lifecycleOwner, observer, null);
                            composer.updateRememberedValue(rememberedEffect);
                        }
                        Effects.launchedEffect(composer, (Function2) rememberedEffect, stateViewModel);
                        NewReminderViewModel newReminderViewModel = (NewReminderViewModel) stateViewModel;
                        MutableStateFlow sessionTimeFlow = newReminderViewModel.sessionTimeFlow;
                        // The entry's saved state may carry a chosen option under
                        // notifyMeOptionSelected; when it is absent, SESSION_TIME is used instead.
                        String selectedOption = (String) ((SavedStateHandle) entry.savedStateHandle.getValue()).get("notifyMeOptionSelected");
                        String option = selectedOption == null ? "SESSION_TIME" : selectedOption;
                        // compareAndSet(null, option) writes only while the flow still holds null,
                        // so later recompositions do not overwrite a value that has already been
                        // set.
                        sessionTimeFlow.compareAndSet(null, option);
                        // Both navigation callbacks depend only on the NavController, each in its
                        // own slot read in this fixed order.
                        boolean renewEventHandler = composer.changed(navController);
                        Object rememberedEventHandler = composer.rememberedValue();
                        if (renewEventHandler || rememberedEventHandler == empty) {
                            rememberedEventHandler = new MultiActionLambda(navController, 0);
                            composer.updateRememberedValue(rememberedEventHandler);
                        }
                        Function1 eventHandler = (Function1) rememberedEventHandler;
                        boolean renewBackHandler = composer.changed(navController);
                        Object rememberedBackHandler = composer.rememberedValue();
                        if (renewBackHandler || rememberedBackHandler == empty) {
                            rememberedBackHandler = new StateActionRunner(navController, 1);
                            composer.updateRememberedValue(rememberedBackHandler);
                        }
                        // The screen receives the list state, the resolved view model and the two
                        // remembered callbacks.
                        NewReminderScreenKt.NewReminderScreen(listState, newReminderViewModel, eventHandler, (Function0) rememberedBackHandler, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ActivityNavigationObserver observer = (ActivityNavigationObserver) this.first;
                    EnrollmentViewModel enrollmentViewModel = (EnrollmentViewModel) this.second;
                    Function0 onContinue = (Function0) this.third;
                    WearableBrandViewModel wearableViewModel = (WearableBrandViewModel) this.fourth;
                    Composer composer = (Composer) composerArg;
                    // Unlike case 0, there is no skip check here: the screen is called on every
                    // invoke with the captured values as given.
                    WearableBrandScreenKt.WearableBrandScreen(observer, enrollmentViewModel, onContinue, wearableViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    Modifier modifier = (Modifier) this.second;
                    SpecialConditionUiState uiState = (SpecialConditionUiState) this.first;
                    Function1 onSelect = (Function1) this.third;
                    Function0 onContinue = (Function0) this.fourth;
                    Composer composer = (Composer) composerArg;
                    // Also called without a skip check, with the captured modifier, state and
                    // callbacks forwarded in order.
                    SpecialConditionScreenKt.SpecialConditionContent(modifier, uiState, onSelect, onContinue, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Sets up case 1, with the observer in first and the enrollment view model in second, matching
     * that branch's casts.
     */
    public ViewModelScreen(ActivityNavigationObserver observer, EnrollmentViewModel enrollmentViewModel, Function0 onContinue, WearableBrandViewModel wearableViewModel, int flags) {
        caseId = 1;
        this.first = observer;
        this.second = enrollmentViewModel;
        this.third = onContinue;
        this.fourth = wearableViewModel;
    }

    /**
     * Sets up case 0. The list state goes in second and the observer in first, which is also how
     * that branch reads them back.
     */
    public ViewModelScreen(LazyListState listState, ActivityNavigationObserver observer, NavController navController, BackStackEntry entry) {
        caseId = 0;
        this.second = listState;
        this.first = observer;
        this.third = navController;
        this.fourth = entry;
    }
}
