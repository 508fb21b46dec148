/*
 * Navigation destination content that checks its arguments, then composes r1_2.a with the theme
 * background color and a remembered content lambda wrapping HomeScaffoldContent, built from the
 * view model, back-stack entry, back callback and observer.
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

public final class ScreenHostLambdaB implements Function4 {
    public final ActivityNavigationObserver observer;
    public final EnrollmentViewModel viewModel;
    public final Function0 onBack;

    public ScreenHostLambdaB(EnrollmentViewModel viewModel, Function0 onBack, ActivityNavigationObserver observer) {
        this.observer = observer;
        this.viewModel = viewModel;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        AnimatedContentScope scope = (AnimatedContentScope) p1;
        i5.u_2 backStackEntry = (i5.u_2) p2;
        Composer composer = (Composer) p3;
        // Casting the fourth argument to Integer throws ClassCastException when it holds anything
        // else.
        MessageSearchFactory.requireNonNullArgs((Integer) p4, scope, "$this$composable", backStackEntry, "navBackStack");
        // The background color comes from ThemeLocals.LocalAppColors at composition time and fills
        // the fourteenth argument; the content lambda is remembered at this call site under its
        // own fixed key, and each pass supplies a fresh HomeScaffoldContent with the current
        // captured values.
        r1_2.a(m0_2.g(Modifier.Companion), null, null, null, null, null, 0, false, null, 0.0F, 0L, 0L, 0L,
                ((AppColors) composer.consume(ThemeLocals.LocalAppColors)).background, 0L, ComposableLambdaKt.rememberComposableLambda(1443872400, true, new HomeScaffoldContent(viewModel, backStackEntry, onBack, observer), composer, 54), composer, 0, 98302);
        return Unit.INSTANCE;
    }
}
