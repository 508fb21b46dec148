/*
 * Builds the body of a destination that needs its back-stack entry. After checking that the scope
 * and entry are non-null, it emits a full-size container with the theme background. It passes
 * onBack, the NavController and the entry to PaddedReminderContent through a keyed composable
 * lambda, and unlike ComposableRoute it hands the inner content the entry itself.
 */
package app.inappmessage;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.material.r1_2;

import animation.NavBackStackEntryScope;
import seldaza.MessageSearchFactory;
import colors.AppColors;
import function.Function4;
import lambdas.ComposableLambdaFactory;
import layout.ClipKt;
import navigation.BackStackEntry;
import navigation.NavController;
import app.compose.screen.ThemeLocals;

import kotlin.jvm.functions.Function0;

public final class RouteContent implements Function4 {
    public final Function0 onBack;
    public final NavController navController;

    public RouteContent(Function0 onBack, NavController navController) {
        this.onBack = onBack;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        NavBackStackEntryScope scope = (NavBackStackEntryScope) scopeArg;
        BackStackEntry navBackStackEntry = (BackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        // Throws if either composable argument is null; the names identify which one.
        MessageSearchFactory.requireNonNullArgs((Integer) changedArg, scope, "$this$composable", navBackStackEntry, "navBackStackEntry");
        r1_2.a(ClipKt.fillMaxSize(Modifier.Companion.INSTANCE), null, null, null, null, null, 0, false, null, 0.0F, 0L, 0L, 0L,
                ((AppColors) composer.consume(ThemeLocals.localAppColors)).background, 0L, ComposableLambdaFactory.composableLambda(-377597418, new PaddedReminderContent(onBack, navController, navBackStackEntry), composer), composer, 0, 98302);
        return Unit.INSTANCE;
    }
}
