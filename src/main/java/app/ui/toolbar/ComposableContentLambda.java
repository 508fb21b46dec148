/*
 * Four-argument navigation content for a composable destination. Kind 0 shows the call screen for
 * a stored navigation observer; every other kind shows a scaffold around a stored callback, with
 * scroll state remembered inside. In both branches the scope and back stack entry are only passed
 * to requireNonNullArgs, never read, and no incoming changed value is used to skip work.
 */
package app.ui.toolbar;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.material.r1_2;

import app.call.CallScreenKt;
import seldaza.MessageSearchFactory;
import app.compose.screen.ThemeLocals;
import function.Function4;
import app.navigation.entry.BackStackEntry;
import app.navigation.scope.NavBackStackEntryScope;
import app.navigation18.ActivityNavigationObserver;
import colors.AppColors;
import app.ui.foundation.RowScopeHelper;
import app.ui.foundation.ScrollState;
import app.ui.lambda.ComposableLambdaFactory;
import app.ui.layout.ClipKt;
import app.profile.edit.ScaffoldContent;

import kotlin.jvm.functions.Function0;

public final class ComposableContentLambda implements Function4 {
    public final int kind;
    public final Object content;

    public ComposableContentLambda(Object content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changed) {
        Unit unit;
        // Kind 0 expects an ActivityNavigationObserver in content and any other kind a Function0;
        // a mismatch throws ClassCastException here.
        switch (this.kind) {
            case 0:
                ActivityNavigationObserver activityNavigationObserver = (ActivityNavigationObserver) this.content;
                NavBackStackEntryScope navBackStackEntryScope = (NavBackStackEntryScope) scopeArg;
                BackStackEntry backStackEntry = (BackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                // The scope and entry are passed with the labels "$this$composable" and "it";
                // neither is used after this call.
                MessageSearchFactory.requireNonNullArgs((Integer) changed, navBackStackEntryScope, "$this$composable", backStackEntry, "it");
                // Only the observer goes on; the second argument is null and the flags are 0.
                CallScreenKt.CallScreen(activityNavigationObserver, null, composer, 0);
                unit = Unit.INSTANCE;
                break;
            default:
                Function0 function0 = (Function0) this.content;
                NavBackStackEntryScope navBackStackEntryScope2 = (NavBackStackEntryScope) scopeArg;
                BackStackEntry backStackEntry2 = (BackStackEntry) entryArg;
                Composer composer2 = (Composer) composerArg;
                MessageSearchFactory.requireNonNullArgs((Integer) changed, navBackStackEntryScope2, "$this$composable", backStackEntry2, "it");
                // Scroll state starts at 0 and is handed to ScaffoldContent together with the
                // stored callback.
                ScrollState scrollState = RowScopeHelper.rememberScrollState(0, composer2, 1);
                // The scaffold gets a clipped modifier, the background colour from the theme
                // colors local and ScaffoldContent as its content lambda.
                r1_2.a(ClipKt.clip(Modifier.Companion.INSTANCE), null, null, null, null, null, 0, false, null, 0.0f, 0L, 0L, 0L, ((AppColors) composer2.consume(ThemeLocals.colors)).backgroundColor, 0L, ComposableLambdaFactory.create(1397363687, new ScaffoldContent(scrollState, function0), composer2), composer2, 0, 98302);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
