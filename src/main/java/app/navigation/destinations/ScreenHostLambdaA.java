/*
 * Navigation destination content that checks its arguments, then composes r1_2.a with the current
 * theme background color and a remembered content lambda built from ShellScaffoldContent, which
 * receives the view model, back-stack entry, back callback and observer.
 */
package app.navigation.destinations;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import androidx.compose.material.r1_2;

import seldaza.MessageSearchFactory;

import app.enrollment5.EnrollmentViewModel;

import kotlin.jvm.functions.Function0;

import app.navigation18.ActivityNavigationObserver;

import colors.AppColors;

import t0.m0_2;

import app.compose.screen.ThemeLocals;

public final class ScreenHostLambdaA implements Function4 {
    public final ActivityNavigationObserver observer;
    public final EnrollmentViewModel viewModel;
    public final Function0 onBack;

    public ScreenHostLambdaA(EnrollmentViewModel viewModel, Function0 onBack, ActivityNavigationObserver observer) {
        this.observer = observer;
        this.viewModel = viewModel;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        AnimatedContentScope scope = (AnimatedContentScope) p1;
        i5.u_2 backStackEntry = (i5.u_2) p2;
        Composer composer = (Composer) p3;
        // The fourth argument must be an Integer; the cast throws ClassCastException otherwise.
        MessageSearchFactory.requireNonNullArgs((Integer) p4, scope, "$this$composable", backStackEntry, "navBackStack");
        // The background is read through composer.consume on each composition, so a change to
        // ThemeLocals.LocalAppColors flows into the fourteenth argument; rememberComposableLambda
        // keeps one lambda instance at this position and updates it with the newly built
        // ShellScaffoldContent.
        r1_2.a(m0_2.g(Modifier.Companion), null, null, null, null, null, 0, false, null, 0.0F, 0L, 0L, 0L,
                ((AppColors) composer.consume(ThemeLocals.LocalAppColors)).background, 0L, ComposableLambdaKt.rememberComposableLambda(-1368908519, true, new ShellScaffoldContent(viewModel, backStackEntry, onBack, observer), composer, 54), composer, 0, 98302);
        return Unit.INSTANCE;
    }
}
