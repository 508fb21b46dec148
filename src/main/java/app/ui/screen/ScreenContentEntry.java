/*
 * Content of a navigation destination. It resolves a PriroVelViewModel through a Hilt factory for
 * the current ViewModelStoreOwner and runs a remembered HiltViewModelObserver as a launched
 * effect. It then lays out the screen with a remembered lazy-list state, the theme background
 * colour, and a ToastScreenContent lambda holding the view model, onBack and that list state. The
 * ActivityNavigationObserver passed in reaches only the observer effect.
 */
package app.ui.screen;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.support.SystemBarsEffect;

import runtime.SideEffectHelper;


import androidx.compose.material.r1_2;

import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import androidx.lifecycle.LifecycleOwner;

import navigation.BackStackEntry;


import function.Function4;

import kotlin.jvm.functions.Function0;

import app.navigation18.ActivityNavigationObserver;

import lazylist.LazyListState;

import lazylist.ScrollStateFactory;

import animation.NavBackStackEntryScope;

import seldaza.MessageSearchFactory;

import ui.viewmodel.ViewModelStoreOwnerLocal;

import extras.CreationExtras;

import hilt.navigation.HiltViewModelFactoryKt;

import hilt.lifecycle.ViewModelFactoryProvider;

import ui.viewmodel.ViewModelResolver;

import personal.goals.PriroVelViewModel;

import app.navigation12.BaseStateViewModel;

import lifecycle.compose.LocalLifecycleOwner;

import app.compose.screen.ThemeLocals;

import colors.AppColors;

import lambdas.ComposableLambdaFactory;


public final class ScreenContentEntry implements Function4 {
    public final ActivityNavigationObserver args;
    public final Function0 onBack;

    public ScreenContentEntry(Function0 function0, ActivityNavigationObserver activityNavigationObserver) {
        this.args = activityNavigationObserver;
        this.onBack = function0;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4) {
        NavBackStackEntryScope composable = (NavBackStackEntryScope)object;
        BackStackEntry it = (BackStackEntry)object2;
        Composer composer = (Composer)object3;
        MessageSearchFactory.requireNonNullArgs((Integer)object4, composable, "$this$composable", it, "it");
        composer.startReplaceableGroup(1890788296);
        // Without an owner there is nowhere to store a view model, so the lookup fails fast with
        // IllegalStateException rather than continuing.
        ViewModelStoreOwner current = ViewModelStoreOwnerLocal.currentViewModelStoreOwner(composer);
        if (current == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        ViewModelFactoryProvider factoryProvider = HiltViewModelFactoryKt.createFactory(current, composer);
        composer.startReplaceableGroup(1729797275);
        // An owner that does not implement HasDefaultViewModelProviderFactory contributes no
        // extras, so CreationExtras.Empty is used instead.
        CreationExtras extras = current instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory)current).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        ViewModel resolvedViewModel = ViewModelResolver.viewModelOf(PriroVelViewModel.class, current, null, factoryProvider, extras, composer);
        // The two groups close in the reverse order of opening, which keeps the composer's group
        // nesting balanced.
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        BaseStateViewModel baseStateViewModel = (BaseStateViewModel) resolvedViewModel;
        LifecycleOwner lifecycleOwner = composer.consume(LocalLifecycleOwner.local);
        // The observer is rebuilt only when the view model, lifecycle owner or args object differs
        // from the last composition, or on first composition when the remembered slot is still
        // EMPTY; otherwise the stored one is reused.
        boolean changed = composer.changed(baseStateViewModel) | composer.changed(lifecycleOwner);
        ActivityNavigationObserver activityNavigationObserver = this.args;
        boolean changed2 = changed | composer.changed(activityNavigationObserver);
        Object effect = composer.rememberedValue();
        if (changed2 || effect == Composer.ComposerEmpty.EMPTY) {
            effect = new HiltViewModelObserver(baseStateViewModel, lifecycleOwner, activityNavigationObserver, null);
            composer.updateRememberedValue(effect);
        }
        SideEffectHelper.launchedEffect(composer, (Function2) effect, baseStateViewModel);
        // The view model was resolved for PriroVelViewModel.class, so this cast matches the
        // requested type.
        PriroVelViewModel viewModel = (PriroVelViewModel) baseStateViewModel;
        LazyListState lazyListState = ScrollStateFactory.rememberLazyListState(0, composer, 3);
        SystemBarsEffect.applySystemBarsAppearance(0, 15, composer, false, false);
        // The background colour is read from ThemeLocals.colors through composer.consume, so a
        // change to that composition local recomposes this call.
        r1_2.a(null, null, null, null, null, null, 0, false, null, 0.0F, 0L, 0L, 0L, ((AppColors) composer.consume(ThemeLocals.colors)).background, 0L, ComposableLambdaFactory.composableLambda(1330066363, new ToastScreenContent(viewModel, this.onBack, lazyListState), composer), composer, 0, 98303);
        return Unit.INSTANCE;
    }
}
