/*
 * Navigation destination body for a back stack entry. It sets the system bar appearance, then
 * resolves a Hilt-backed MemberProgramViewModel from the current ViewModelStoreOwner. Next it
 * starts a remembered effect tied to that view model, the lifecycle owner and a stored
 * ActivityNavigationObserver. Finally it draws MemberProgramScreen with the stored action. The
 * generic four-argument invoke casts its arguments and delegates to the typed overload.
 */
package app.ui.navigation2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import animation.NavBackStackEntryScope;

import backstack.BackStackEntry;

import extras.CreationExtras;

import factory.HiltViewModelFactoryKt;

import function.Function4;

import kotlin.jvm.functions.Function0;

import locals.LocalLifecycleOwner;

import app.navigation18.ActivityNavigationObserver;

import app.program.MemberProgramScreen;
import app.program.MemberProgramViewModel;


import runtime.SideEffectHelper;

import seldaza.MessageSearchFactory;

import app.navigation12.BaseStateViewModel;

import app.ui.support.SystemBarsEffect;

import viewmodel.ViewModelFactoryProvider;

import ui.viewmodel.ViewModelResolver;
import ui.viewmodel.ViewModelStoreOwnerLocal;

public final class ViewModelComposableRoute implements Function4 {
    public final ActivityNavigationObserver $reset;
    public final Function0 $onAction;

    public ViewModelComposableRoute(Function0 function0, ActivityNavigationObserver activityNavigationObserver) {
        this.$reset = activityNavigationObserver;
        this.$onAction = function0;
    }

    @Override // function.Function4
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        invoke((NavBackStackEntryScope) p1, (BackStackEntry) p2, (Composer) p3, (Integer) p4);
        return Unit.INSTANCE;
    }

    public final void invoke(NavBackStackEntryScope $this$composable, BackStackEntry it, Composer $composer, Integer $changed) {
        MessageSearchFactory.requireNonNullArgs($changed, $this$composable, "$this$composable", it, "it");
        SystemBarsEffect.applySystemBarsAppearance(0, 15, $composer, false, false);
        // Opens the outer of two replaceable groups. Both close right after the view model is
        // resolved, so each start must keep its matching end.
        $composer.startReplaceableGroup(1890788296);
        ViewModelStoreOwner owner = ViewModelStoreOwnerLocal.getCurrent($composer);
        if (owner == null) {
            // Without a store owner no view model can be scoped, so composition stops here.
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        ViewModelFactoryProvider viewModelFactory = HiltViewModelFactoryKt.createViewModelFactory(owner, $composer);
        $composer.startReplaceableGroup(1729797275);
        // Owners without a default factory get empty creation extras instead.
        CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        ViewModel viewModel = ViewModelResolver.viewModel(MemberProgramViewModel.class, owner, null, viewModelFactory, extras, $composer);
        $composer.endReplaceableGroup();
        $composer.endReplaceableGroup();
        // The same object is used as BaseStateViewModel for the effect and as
        // MemberProgramViewModel for the screen, so both casts depend on the resolved class.
        BaseStateViewModel last = (BaseStateViewModel) viewModel;
        LifecycleOwner lifecycleOwner = $composer.consume(LocalLifecycleOwner.INSTANCE);
        // The changed checks are joined with non-short-circuit ORs, so each key is compared on
        // every pass.
        boolean invalid = $composer.changed(last) | $composer.changed(lifecycleOwner);
        ActivityNavigationObserver observer = this.$reset;
        boolean invalid$iv = invalid | $composer.changed(observer);
        Object it$iv = $composer.rememberedValue();
        // Recreate the effect block when the view model, lifecycle owner or observer changes
        if (invalid$iv || it$iv == Composer.Companion.Empty) {
            it$iv = new NavigationViewModelCoroutine(last, lifecycleOwner, observer, null);
            $composer.updateRememberedValue(it$iv);
        }
        SideEffectHelper.runEffect($composer, (Function2) it$iv, last);
        // Passes 0 as the screen's changed flags.
        MemberProgramScreen.Screen((MemberProgramViewModel) last, this.$onAction, $composer, 0);
    }
}
