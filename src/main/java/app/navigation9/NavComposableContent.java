/*
 * Renders one navigation destination when it is invoked with four arguments: the composable scope,
 * the back stack entry, the Composer and an Integer. The variant fixed at construction picks the
 * branch, the ActivityNavigationObserver in state is passed on in both branches, and action
 * supplies the screen's callback. In the selection branch a view model is resolved from the
 * current ViewModelStoreOwner through hiltViewModelFactory. A remembered
 * NavObserveContinuationCopy is then run through SideEffectHelper, and the screen body is composed
 * inside r1_2.a with the theme background color.
 */
package app.navigation9;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import S0.SideEffectHelper;


import app.garteza.SessionScreenKt;

import app.nav2.NavContentLambda;
import app.nav2.NavObserveContinuationCopy;

import app.navigation12.BaseStateViewModel;

import app.navigation18.ActivityNavigationObserver;

import app.compose.screen.ThemeLocals;

import session.selection.SessionTypeSelectionUiState;
import session.selection.SessionTypeSelectionViewModel;

import results.FunctionBase;

import i5.BackStackEntry;

import function.q_2;

import k0.NavBackStackEntryScope;

import androidx.compose.material.r1_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.t_2;

import kotlin.jvm.functions.Function0;

import n0.RowScopeHelper;

import Ob.MessageSearchFactory;

import J3.HiltViewModelFactoryKt;

import nI.ViewModelFactoryProvider;

import P3.a_2;

import Q3.ViewModelResolver;
import Q3.ViewModelStoreOwnerLocal;

import N3.LocalLifecycleOwner;

import colors.AppColors;

import a1.ComposableLambdaFactory;

/**
 * Navigation destination content with two behaviours chosen by variant: 0 shows the intermediate
 * camera screen, and any other value builds the session type selection screen. action must fit the
 * variant: an Function1 for 0, a Function0 otherwise.
 */
public final class NavComposableContent implements q_2 {
    public final int variant;
    public final ActivityNavigationObserver state;
    /**
     * Held as FunctionBase and cast only inside invoke, so a value of the wrong function type for
     * the variant fails with ClassCastException when that branch runs, not at construction.
     */
    public final FunctionBase action;

    /**
     * Arguments land out of their names' order: the first becomes state, the second action, and
     * the third the variant.
     */
    public NavComposableContent(ActivityNavigationObserver firstNavBackStackEntry, FunctionBase mutableStateMapOf, int i) {
        this.variant = i;
        this.state = firstNavBackStackEntry;
        this.action = mutableStateMapOf;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (variant) {
            case 0:
                Function1 onResult = (Function1) this.action;
                NavBackStackEntryScope composable = (NavBackStackEntryScope) obj;
                BackStackEntry it = (BackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                MessageSearchFactory.requireNonNullArgs((Integer) obj4, composable, "$this$composable", it, "it");
                // Neither the scope nor the back stack entry reaches the screen; it only sees the
                // observer and the result callback.
                SessionScreenKt.IntermediateCameraScreen(this.state, onResult, null, composer, 0);
                return Unit.INSTANCE;
            default:
                Function0 onClick = (Function0) this.action;
                NavBackStackEntryScope composable2 = (NavBackStackEntryScope) obj;
                BackStackEntry it2 = (BackStackEntry) obj2;
                Composer composer2 = (Composer) obj3;
                MessageSearchFactory.requireNonNullArgs((Integer) obj4, composable2, "$this$composable", it2, "it");
                // Two nested groups are opened here and closed by the two endReplaceableGroup
                // calls below in reverse order; dropping either a start or an end unbalances the
                // Composer's group stack.
                composer2.startReplaceableGroup(1890788296);
                ViewModelStoreOwner current = ViewModelStoreOwnerLocal.currentViewModelStoreOwner(composer2);
                if (current == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelFactoryProvider hiltViewModelFactory = HiltViewModelFactoryKt.hiltViewModelFactory(current, composer2);
                composer2.startReplaceableGroup(1729797275);
                // Creation extras come from the owner only when it implements
                // HasDefaultViewModelProviderFactory; any other owner falls back to a_2.a_3.b.
                a_2 defaultExtras = current instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : a_2.a_3.b;
                ViewModel viewModel = ViewModelResolver.viewModelOf(SessionTypeSelectionViewModel.class, current, null, hiltViewModelFactory, defaultExtras, composer2);
                composer2.endReplaceableGroup();
                composer2.endReplaceableGroup();
                BaseStateViewModel viewModel2 = (BaseStateViewModel) viewModel;
                // The lifecycle owner is read from the composition local, so a different owner
                // counts as a change in the rebuild check below.
                t_2 lifecycleOwner = composer2.consume(LocalLifecycleOwner.LOCAL);
                // NavObserveContinuationCopy is rebuilt only when one of the three C checks is
                // true or z returns the Composer.Companion.getEmpty() marker. Otherwise the stored object is reused,
                // with the captures it was built with.
                boolean C = composer2.changed(viewModel2) | composer2.changed(lifecycleOwner);
                ActivityNavigationObserver activityNavigationObserver = this.state;
                boolean C2 = C | composer2.changed(activityNavigationObserver);
                Object z = composer2.rememberedValue();
                if (C2 || z == Composer.Companion.getEmpty()) {
                    z = new NavObserveContinuationCopy(viewModel2, lifecycleOwner, activityNavigationObserver, null);
                    composer2.updateRememberedValue(z);
                }
                // The view model reaches sideEffect twice: inside the continuation and on its own
                // as the last argument.
                SideEffectHelper.sideEffect(composer2, (Function2) z, viewModel2);
                SessionTypeSelectionViewModel sessionTypeSelectionViewModel = (SessionTypeSelectionViewModel) viewModel2;
                ScrollState rememberScrollState = RowScopeHelper.rememberScrollState(0, composer2, 1);
                // The current UI state is read here and captured by NavContentLambda as a plain
                // value, so the content works with the value taken during this composition.
                SessionTypeSelectionUiState sessionTypeSelectionUiState = (SessionTypeSelectionUiState) sessionTypeSelectionViewModel.state.getValue();
                long j = ((AppColors) composer2.consume(ThemeLocals.LOCAL_APP_COLORS)).background;
                // The background color from the theme's AppColors goes in the fourteenth position;
                // the screen body, built from the UI state, scroll state, onClick and view model,
                // goes in as a composable lambda.
                r1_2.a(null, null, null, null, null, null, 0, false, null, 0.0f, 0L, 0L, 0L, j, 0L, ComposableLambdaFactory.composableLambda(-435086691, new NavContentLambda(sessionTypeSelectionUiState, rememberScrollState, onClick, sessionTypeSelectionViewModel), composer2), composer2, 0, 98303);
                return Unit.INSTANCE;
        }
    }
}
