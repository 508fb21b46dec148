/*
 * Destination content that navigation calls with the entry scope, back-stack entry, composer and
 * changed bits. It renders HeartRateBarHost.HeartRateBar for the captured observer. The scope and
 * entry go to MessageSearchFactory.requireNonNullArgs first, each paired with the parameter name
 * used for it.
 */
package app.navigation.routes2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import app.navigation18.ActivityNavigationObserver;

import app.video.HeartRateBarHost;

import seldaza.MessageSearchFactory;

import scopes.NavBackStackEntryScope;

import navigation.BackStackEntry;



import function.Function4;

public final class NavHostContentLambda implements Function4 {
    public final ActivityNavigationObserver observer;

    public NavHostContentLambda(ActivityNavigationObserver observer) {
        this.observer = observer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        NavBackStackEntryScope navBackStackEntryScope = (NavBackStackEntryScope) obj;
        BackStackEntry backStackEntry = (BackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        MessageSearchFactory.requireNonNullArgs((Integer) obj4, navBackStackEntryScope, "$this$composable", backStackEntry, "it");
        // Changed bits 0 mark no argument as known unchanged, so HeartRateBar decides for itself
        // whether to skip.
        HeartRateBarHost.HeartRateBar(observer, null, composer, 0);
        return Unit.INSTANCE;
    }
}
