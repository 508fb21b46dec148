package app.navigation.destinations;

import androidx.compose.material.r1_2;

import seldaza.MessageSearchFactory;

import app.enrollment5.EnrollmentViewModel;

import kotlin.jvm.functions.Function0;

import app.navigation18.ActivityNavigationObserver;

import colors.AppColors;

import t0.m0_2;

import app.compose.screen.ThemeLocals;

/**
 * Same shape as ScreenHostLambdaA, but its content is a HomeScaffoldContent built from the same
 * four values.
 */
public final class ScreenHostLambdaB implements iK.q_2 {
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
        k0.q_2 scope = (k0.q_2) p1;
        i5.u_2 backStackEntry = (i5.u_2) p2;
        S0.o composer = (S0.o) p3;
        // The back-stack entry is labelled "navBackStack" here, while the single-screen
        // destinations use "it".
        MessageSearchFactory.requireNonNullArgs((Integer) p4, scope, "$this$composable", backStackEntry, "navBackStack");
        // The integer passed with HomeScaffoldContent differs from the one ScreenHostLambdaA
        // passes with its content. The background comes from the theme's AppColors.
        r1_2.a(m0_2.g(h1.k_2.a_2.a), null, null, null, null, null, 0, false, null, 0.0F, 0L, 0L, 0L,
                ((AppColors) composer.N(ThemeLocals.LocalAppColors)).background, 0L, a1.j_2.c(1443872400, new HomeScaffoldContent(viewModel, backStackEntry, onBack, observer), composer), composer, 0, 98302);
        return SJ.F_2.a;
    }
}
