/*
 * Supplies navigation destination content: invoke receives the animated-content scope, the back
 * stack entry, the composer and changed flags, and caseIndex picks one of three screens. Every
 * branch uses the stored observer (first) and callback (second). Case 0 shows
 * BelreVelDetailsScreen, and case 1 calls r1_2.a with a full-size modifier, the theme background
 * and a NavigationScreenContent lambda. Any other value resolves an UnplannedActivityViewModel,
 * runs a remembered LifecycleNavigationObserver as an effect and shows UnplannedActivityContent.
 */
package app.practice;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.navigation18.ActivityNavigationObserver;

import animation.AnimatedContentScope;

import colors.AppColors;

import factories.ViewModelFactory;

import hiltcompose.HiltViewModelFactoryKt;

import kit.delivery.details.BelreVelDetailsKt;

import lambdas.ComposableLambdaFactory;

import layout.SizeKt;

import lifecyclecompose.LocalLifecycleOwner;

import navhost.BackStackEntry;

import app.media.NavigationScreenContent;

import app.onboarding.util.OnboardingUtils;

import runtime.Effects;
import runtime.State;

import app.compose.screen.ThemeLocals;


import app.progress.UnplannedActivityViewModel;

import app.navigation.compose.LifecycleNavigationObserver;

import unplannedui.UnplannedActivityContent;

import app.navigation12.BaseStateViewModel;

import ui.viewmodel.ViewModelResolver;
import ui.viewmodel.ViewModelStoreOwnerLocal;

import androidx.compose.material.r1_2;
import androidx.compose.material3.u2_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.t_2;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class PracticeScreenLambda implements Function4 {
    public PracticeScreenLambda(ActivityNavigationObserver h, Function0 function, int i) {
        // caseIndex is taken as given: 0 and 1 select the first two branches, and any other value
        // selects the view-model branch.
        this.caseIndex = i;
        this.first = h;
        this.second = function;
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3, Object o4) {
        switch (caseIndex) {
            case 0: {
                AnimatedContentScope scope = (AnimatedContentScope) o1;
                BackStackEntry entry = (BackStackEntry) o2;
                Composer o5 = (Composer) o3;
                int i = (int) o4;
                // The details screen gets the observer, the callback, null in the third position
                // and 0 as its changed argument.
                BelreVelDetailsKt.BelreVelDetailsScreen(first, second, null, o5, 0);
                return Unit.INSTANCE;
            }
            case 1: {
                AnimatedContentScope scope = (AnimatedContentScope) o1;
                BackStackEntry entry = (BackStackEntry) o2;
                Composer o5 = (Composer) o3;
                int i = (int) o4;
                Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion.INSTANCE);
                // The theme background read through ThemeLocals.localColors goes in the colour
                // position. The content lambda wraps NavigationScreenContent, built from second
                // and then first, the reverse of the field order.
                r1_2.a(modifier, null, null, null, null, null, 0, false, null, 0.0F,
                        0L, 0L, 0L, ((AppColors) o5.consume(ThemeLocals.localColors)).background, 0L,
                        ComposableLambdaFactory.rememberLambda(-879635413, new NavigationScreenContent(second, this.first), o5), o5, 0, 98302);
                return Unit.INSTANCE;
            }
            default: {
                AnimatedContentScope scope = (AnimatedContentScope) o1;
                BackStackEntry entry = (BackStackEntry) o2;
                Composer o5 = (Composer) o3;
                int i = (int) o4;
                // Resolves the screen's view model from the current store owner.
                o5.startReplaceableGroup(1890788296);
                // Without a ViewModelStoreOwner in the composition there is no scope for the view
                // model, so this branch throws IllegalStateException instead of creating one.
                ViewModelStoreOwner parent3 = ViewModelStoreOwnerLocal.currentViewModelStoreOwner(o5);
                if (parent3 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                // The factory built from the owner and composer is handed to viewModelOf together
                // with the extras below.
                ViewModelFactory creators = HiltViewModelFactoryKt.createViewModelFactory(parent3, o5);
                o5.startReplaceableGroup(1729797275);
                // Owners that supply default creation extras pass them on; otherwise
                // CreationExtras.Empty is used, so viewModelOf always receives an extras object.
                CreationExtras extras = parent3 instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) parent3).getDefaultViewModelCreationExtras()
                        : CreationExtras.Empty.INSTANCE;
                BaseStateViewModel viewModel = (BaseStateViewModel) ViewModelResolver.viewModelOf(UnplannedActivityViewModel.class, parent3, null, creators, extras, o5);
                // These two calls close the two replaceable groups opened above, inner group
                // first. The start and end calls must stay paired for the composer's groups to
                // balance.
                o5.endReplaceableGroup();
                o5.endReplaceableGroup();
                t_2 p = o5.consume(LocalLifecycleOwner.owner);
                // The observer is rebuilt when the view model, lifecycle owner or navigation
                // observer instance changes, or when the slot still holds EMPTY on first
                // composition. Otherwise the remembered observer is reused.
                boolean c4 = (o5.changedInstance(viewModel)) | (o5.changedInstance(p));
                boolean c5 = c4 | (o5.changedInstance(first));
                Object o6 = o5.rememberedValue();
                if (c5 || o6 == Composer.Companion.EMPTY) {
                    o6 = new LifecycleNavigationObserver(viewModel, p, this.first, null);
                    o5.updateRememberedValue(o6);
                }
                // The remembered observer is passed to Effects.launchedEffect with the view model
                // as its key argument.
                Effects.launchedEffect(o5, (Function2) o6, viewModel);
                // The view model was requested as UnplannedActivityViewModel and is narrowed back
                // to that type to reach progressState.
                UnplannedActivityViewModel mVm = (UnplannedActivityViewModel) viewModel;
                // progressState is collected into a State that UnplannedActivityContent receives
                // together with the view model and the callback.
                State t0_ = OnboardingUtils.collectStateFlowAsState(mVm.progressState, o5);
                long l = ((AppColors) o5.consume(ThemeLocals.localColors)).background;
                Modifier m0 = SizeKt.fillMaxWidth(Modifier.Companion.INSTANCE);
                int i1 = 805306368;
                int i2 = 446;
                // The full-width modifier and the theme background go in the positions shown. The
                // remaining arguments take fixed values, and the two trailing ints are passed
                // unchanged.
                u2_2.a(m0, null, null, null, null, 0, l, 0L, null, ComposableLambdaFactory.rememberLambda(1731214060,
                        new UnplannedActivityContent(mVm, second, t0_), o5), o5, i1, i2);
                return Unit.INSTANCE;
            }
        }
    }

    public final ActivityNavigationObserver first;
    public final Function0 second;
    public final int caseIndex;
}
