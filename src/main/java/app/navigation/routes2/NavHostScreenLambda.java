/*
 * Destination content that navigation calls with the entry scope, back-stack entry, composer and
 * changed bits. It renders VideoScreenKt.ScreenContent for the captured observer. Before
 * rendering, the scope and entry are handed with their parameter names to
 * MessageSearchFactory.requireNonNullArgs.
 */
package app.navigation.routes2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import app.navigation18.ActivityNavigationObserver;

import app.video.VideoScreenKt;

import seldaza.MessageSearchFactory;

import scopes.NavBackStackEntryScope;

import navigation.BackStackEntry;



import function.Function4;

public final class NavHostScreenLambda implements Function4 {
    public final ActivityNavigationObserver observer;

    public NavHostScreenLambda(ActivityNavigationObserver observer) {
        this.observer = observer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        NavBackStackEntryScope navBackStackEntryScope = (NavBackStackEntryScope) obj;
        BackStackEntry backStackEntry = (BackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        MessageSearchFactory.requireNonNullArgs((Integer) obj4, navBackStackEntryScope, "$this$composable", backStackEntry, "it");
        // Passes null for the second parameter and changed bits 0, so nothing is marked as already
        // unchanged.
        VideoScreenKt.ScreenContent(observer, null, composer, 0);
        return Unit.INSTANCE;
    }
}
