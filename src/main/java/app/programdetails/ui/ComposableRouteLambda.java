/*
 * Four-argument lambda for navigation route content. Each kind first passes the scope and
 * back-stack entry, with their parameter names, to requireNonNullArgs. Kind 0 then draws
 * ProgramDetailsTopBar. Any other kind calls u2_2.a with the theme's background colour and a
 * ScreenContentLambda of kind 1 built from the same content and action.
 */
package app.programdetails.ui;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import a1.j_2;
import androidx.compose.material3.u2_2;
import app.compose.screen.ThemeLocals;
import app.inject2.ScreenContentLambda;
import app.navigation18.ActivityNavigationObserver;
import i5.u_2;
import function.q_2;
import kotlin.jvm.functions.Function0;
import programdetails.ui.ProgramDetailsScreenKt;
import t0.m0_2;
import colors.AppColors;
import seldaza.MessageSearchFactory;

public final class ComposableRouteLambda implements q_2 {
    public final int kind;
    public final ActivityNavigationObserver content;
    public final Function0 action;

    public ComposableRouteLambda(ActivityNavigationObserver content, Function0 action, int kind) {
        this.kind = kind;
        this.content = content;
        this.action = action;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        switch (this.kind) {
            case 0:
                AnimatedContentScope navBackStackEntryScope = (AnimatedContentScope) first;
                u_2 backStackEntry = (u_2) second;
                Composer composer = (Composer) third;
                // The fourth argument is passed only to this check and not used for drawing.
                MessageSearchFactory.requireNonNullArgs((Integer) fourth, navBackStackEntryScope, "$this$composable", backStackEntry, "it");
                // Passes 0 as the changed flags.
                ProgramDetailsScreenKt.ProgramDetailsTopBar(this.content, this.action, composer, 0);
                return Unit.INSTANCE;
            default:
                AnimatedContentScope composable1 = (AnimatedContentScope) first;
                backStackEntry = (u_2) second;
                composer = (Composer) third;
                MessageSearchFactory.requireNonNullArgs((Integer) fourth, composable1, "$this$composable", backStackEntry, "it");
                // The background is read from ThemeLocals.appColors through the current composer.
                // Content and action reach the inner lambda unchanged, wrapped by j_2.c.
                u2_2.a(m0_2.g(Modifier.Companion), null, null, null, null, 0, ((AppColors) composer.consume(ThemeLocals.appColors)).background, 0L, null, j_2.c(-1248141709, new ScreenContentLambda(1, this.content, this.action), composer), composer, 805306368, 446);
                return Unit.INSTANCE;
        }
    }
}
