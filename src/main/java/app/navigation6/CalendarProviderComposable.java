/*
 * Four-argument navigation content that passes the navigator, item list and connection result
 * captured at construction to SetupScreenKt.SetupScreen. invoke casts its arguments to an
 * AnimatedContentScope, an i5.u_2 entry, a Composer and an Integer. It then hands the Integer, the
 * scope and the entry, each with its parameter name, to ComposableArgs.verify before rendering.
 */
package app.navigation6;


import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import app.navigation18.ActivityNavigationObserver;
import app.setup.ui.SetupScreenKt;

import checks.ComposableArgs;

import com.talratix.guarda.mind.setup.logic.domain.CalendarProviderConnectionResult;

import java.util.List;

public final class CalendarProviderComposable implements Function4 {
    public final ActivityNavigationObserver navigator;
    public final List items;
    public final CalendarProviderConnectionResult connectionResult;

    public CalendarProviderComposable(ActivityNavigationObserver activityNavigationObserver, List list, CalendarProviderConnectionResult calendarProviderConnectionResult) {
        this.navigator = activityNavigationObserver;
        this.items = list;
        this.connectionResult = calendarProviderConnectionResult;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope scope = (AnimatedContentScope) obj;
        i5.u_2 entry = (i5.u_2) obj2;
        Composer composer = (Composer) obj3;
        ComposableArgs.verify((Integer) obj4, scope, "$this$composable", entry, "it");
        // The screen always receives null for its fourth parameter and 0 as its flags, whatever
        // value the incoming Integer holds.
        SetupScreenKt.SetupScreen(navigator, items, connectionResult, null, composer, 0);
        return Unit.INSTANCE;
    }
}
