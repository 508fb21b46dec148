/*
 * Builds the body of a navigation destination. It checks that the animated scope and back-stack
 * entry are non-null, then emits a full-size container whose background comes from the app colour
 * theme local. The container's content is a keyed composable lambda around ScreenContentLambda,
 * which receives the captured observer state, the dismiss callback and the NavController.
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
import app.navigation18.ActivityNavigationObserver;
import app.compose.screen.ThemeLocals;

import kotlin.jvm.functions.Function0;

public final class ComposableRoute implements Function4 {
    public final ActivityNavigationObserver state;
    public final Function0 onDismiss;
    public final NavController navController;

    public ComposableRoute(NavController navController, Function0 onDismiss, ActivityNavigationObserver state) {
        this.state = state;
        this.onDismiss = onDismiss;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        NavBackStackEntryScope scope = (NavBackStackEntryScope) scopeArg;
        BackStackEntry entry = (BackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        // Fails at once if the scope or the entry is null; the strings name the parameters
        // reported in that failure.
        MessageSearchFactory.requireNonNullArgs((Integer) changedArg, scope, "$this$composable", entry, "it");
        // The colour is read from the composition on each call, so a theme change recomposes with
        // the new background; the lambda key keeps the inner content's group identity across
        // recompositions.
        r1_2.a(ClipKt.fillMaxSize(Modifier.Companion.INSTANCE), null, null, null, null, null, 0, false, null, 0.0F, 0L, 0L, 0L,
                ((AppColors) composer.consume(ThemeLocals.localAppColors)).background, 0L, ComposableLambdaFactory.composableLambda(790122496, new ScreenContentLambda(state, onDismiss, navController, 0), composer), composer, 0, 98302);
        return Unit.INSTANCE;
    }
}
