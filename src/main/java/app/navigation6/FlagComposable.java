/*
 * Four-argument navigation content that renders the paywall screen with the navigator and boolean
 * captured at construction. The arguments are cast and checked through ComposableArgs.verify in
 * the same order as the other navigation contents.
 */
package app.navigation6;


import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import app.navigation18.ActivityNavigationObserver;

import checks.ComposableArgs;

import dawn.onboarding.ui.PaywallScreenKt;

public final class FlagComposable implements Function4 {
    public final ActivityNavigationObserver navigator;
    public final boolean flag;

    public FlagComposable(ActivityNavigationObserver activityNavigationObserver, boolean z) {
        this.navigator = activityNavigationObserver;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope scope = (AnimatedContentScope) obj;
        i5.u_2 entry = (i5.u_2) obj2;
        Composer composer = (Composer) obj3;
        ComposableArgs.verify((Integer) obj4, scope, "$this$composable", entry, "it");
        // null fills the third parameter, and the flags are always 0, whatever the incoming
        // Integer holds.
        PaywallScreenKt.PaywallScreen(navigator, flag, null, composer, 0);
        return Unit.INSTANCE;
    }
}
