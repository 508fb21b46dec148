/*
 * Navigation destination bodies for two screens, chosen by kind. Both get a view model through a
 * Hilt factory from the current ViewModelStoreOwner. Both then remember an observer built from
 * that view model, the lifecycle owner and the captured navigation observer, start it through
 * SideEffectHelper.launchedEffect, and draw the screen. Kind 0 resolves EndOfExerciseStateProvider
 * and passes the theme background color and a content lambda to u2_2.a. Any other kind first
 * applies system-bar appearance and a shimmer, then resolves MBandTroubleshootingViewModel and
 * shows SupportScreen.
 */
package app.exercise.result;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.sessionsetup.ContentLambda2;

import app.ui.support.SystemBarsEffect;

import runtime.SideEffectHelper;


import androidx.compose.material3.u2_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import app.navigation13.MBandTroubleshootingViewModel;
import app.navigation13.NavigationObserver;
import app.navigation13.SupportScreenKt;

import app.navigation12.BaseStateViewModel;

import app.navigation18.ActivityNavigationObserver;

import navigation.BackStackEntry;

import function.Function4;

import ui.viewmodel.ViewModelResolver;
import ui.viewmodel.ViewModelStoreOwnerLocal;

import animation.NavBackStackEntryScope;

import seldaza.MessageSearchFactory;

import app.ui.shimmer2.ShimmerComposables;

import factory.ViewModelFactoryProvider;

import hilt.HiltViewModelFactoryKt;

import extras.CreationExtras;

import lifecyclecompose.LocalLifecycleOwner;

import lambdas.ComposableLambdaFactory;

import colors.AppColors;

import app.compose.screen.ThemeLocals;

public final class ViewModelComposable implements Function4 {
    public final int kind;
    /**
     * Handed to each remembered observer and compared on every composition, so a different
     * instance causes a new observer to be built.
     */
    public final ActivityNavigationObserver navigationObserver;

    public ViewModelComposable(ActivityNavigationObserver activityNavigationObserver, int i) {
        this.kind = i;
        this.navigationObserver = activityNavigationObserver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.kind;
        ActivityNavigationObserver activityNavigationObserver = this.navigationObserver;
        switch (i) {
            case 0:
                NavBackStackEntryScope scope = (NavBackStackEntryScope) obj;
                BackStackEntry entry = (BackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                // The scope and entry are passed with their parameter names to requireNonNullArgs
                // before any composition work starts.
                MessageSearchFactory.requireNonNullArgs((Integer) obj4, scope, "$this$composable", entry, "it");
                // Two replaceable groups are opened here and closed inner first once the view
                // model is resolved. Their keys must stay the same across compositions so the slot
                // table lines up.
                composer.startReplaceableGroup(1890788296);
                ViewModelStoreOwner owner = ViewModelStoreOwnerLocal.current(composer);
                // Without an owner from the composition local no view model can be stored, so
                // composition fails here.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelFactoryProvider factory = HiltViewModelFactoryKt.createViewModelFactory(owner, composer);
                composer.startReplaceableGroup(1729797275);
                // Creation extras come from the owner when it supplies defaults; otherwise the
                // empty extras are used.
                ViewModel viewModel = ViewModelResolver.viewModelOf(EndOfExerciseStateProvider.class, owner, null, factory, owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, composer);
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                BaseStateViewModel baseStateViewModel = (BaseStateViewModel) viewModel;
                Object lifecycleOwner = composer.consume(LocalLifecycleOwner.local);
                // Bitwise | rather than || makes every changed() call run each time, which keeps
                // the composer's recorded slots in step. If only the lifecycle owner differs,
                // anyChanged is still true.
                boolean changed = composer.changed(baseStateViewModel) | composer.changed(lifecycleOwner);
                boolean anyChanged = composer.changed(activityNavigationObserver) | changed;
                Object remembered = composer.rememberedValue();
                // The observer is rebuilt when any key changed or when nothing has been remembered
                // yet (the first composition), and the new instance is stored for later reads.
                if (anyChanged || remembered == Composer.Companion.Empty) {
                    remembered = new HiltViewModelObserver(baseStateViewModel, (LifecycleOwner) lifecycleOwner, activityNavigationObserver, null);
                    composer.updateRememberedValue(remembered);
                }
                SideEffectHelper.launchedEffect(composer, (Function2) remembered, baseStateViewModel);
                // The content lambda wraps the same view model cast to EndOfExerciseStateProvider,
                // so it shares state with the observer above.
                u2_2.a(null, null, null, null, null, 0, ((AppColors) composer.consume(ThemeLocals.LocalColors)).backgroundColor, 0L, null, ComposableLambdaFactory.composableLambda(-2002980420, new ContentLambda2((EndOfExerciseStateProvider) baseStateViewModel, 2), composer), composer, 805306368, 447);
                return Unit.INSTANCE;
            default:
                NavBackStackEntryScope scope2 = (NavBackStackEntryScope) obj;
                BackStackEntry entry2 = (BackStackEntry) obj2;
                Composer composer2 = (Composer) obj3;
                MessageSearchFactory.requireNonNullArgs((Integer) obj4, scope2, "$this$composable", entry2, "it");
                // System-bar appearance and the shimmer are applied before the view model is
                // fetched.
                SystemBarsEffect.applySystemBarsAppearance(0, 15, composer2, false, false);
                ShimmerComposables.ShimmerRight(composer2, 0);
                composer2.startReplaceableGroup(1890788296);
                ViewModelStoreOwner owner2 = ViewModelStoreOwnerLocal.current(composer2);
                if (owner2 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelFactoryProvider factory2 = HiltViewModelFactoryKt.createViewModelFactory(owner2, composer2);
                composer2.startReplaceableGroup(1729797275);
                ViewModel viewModel2 = ViewModelResolver.viewModelOf(MBandTroubleshootingViewModel.class, owner2, null, factory2, owner2 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner2).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, composer2);
                composer2.endReplaceableGroup();
                composer2.endReplaceableGroup();
                BaseStateViewModel baseStateViewModel2 = (BaseStateViewModel) viewModel2;
                Object lifecycleOwner2 = composer2.consume(LocalLifecycleOwner.local);
                boolean changed2 = composer2.changed(baseStateViewModel2) | composer2.changed(lifecycleOwner2);
                // Uses the same key set as the kind 0 branch: view model, lifecycle owner and
                // navigation observer.
                boolean anyChanged2 = composer2.changed(activityNavigationObserver) | changed2;
                Object remembered2 = composer2.rememberedValue();
                if (anyChanged2 || remembered2 == Composer.Companion.Empty) {
                    remembered2 = new NavigationObserver(baseStateViewModel2, (LifecycleOwner) lifecycleOwner2, activityNavigationObserver, null);
                    composer2.updateRememberedValue(remembered2);
                }
                SideEffectHelper.launchedEffect(composer2, (Function2) remembered2, baseStateViewModel2);
                // The resolved view model is cast back to MBandTroubleshootingViewModel; the cast
                // holds because that class was the one requested.
                SupportScreenKt.SupportScreen((MBandTroubleshootingViewModel) baseStateViewModel2, composer2, 8);
                return Unit.INSTANCE;
        }
    }
}
