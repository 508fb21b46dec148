/*
 * Four-argument navigation content that shows PlanScreen with the navigator and item list captured
 * at construction. It casts and verifies its scope, entry and flags before rendering.
 */
package app.navigation6;


import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import app.navigation18.ActivityNavigationObserver;
import app.plan.ui.PlanScreenKt;

import checks.ComposableArgs;

import java.util.List;

public final class ListComposable implements Function4 {
    public final ActivityNavigationObserver navigator;
    public final List items;

    public ListComposable(ActivityNavigationObserver activityNavigationObserver, List list) {
        this.navigator = activityNavigationObserver;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope scope = (AnimatedContentScope) obj;
        i5.u_2 entry = (i5.u_2) obj2;
        Composer composer = (Composer) obj3;
        ComposableArgs.verify((Integer) obj4, scope, "$this$composable", entry, "it");
        // null fills the third parameter, and the flags are always 0, whatever the incoming
        // Integer holds.
        PlanScreenKt.PlanScreen(navigator, items, null, composer, 0);
        return Unit.INSTANCE;
    }
}
