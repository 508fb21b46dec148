package app.navigation.destinations;

import seldaza.MessageSearchFactory;

import app.enrollment5.EnrollmentViewModel;

import kotlin.jvm.functions.Function0;

import app.navigation18.ActivityNavigationObserver;

import enrollment.specialcondition3.SpecialConditionScreenKt;

/**
 * Destination that only shows SpecialConditionScreen. The back-stack entry goes through the
 * non-null check but is not passed to the screen.
 */
public final class ItemScreenLambdaE implements iK.q_2 {
    public final ActivityNavigationObserver observer;
    public final EnrollmentViewModel viewModel;
    public final Function0 onBack;

    public ItemScreenLambdaE(EnrollmentViewModel viewModel, Function0 onBack, ActivityNavigationObserver observer) {
        this.observer = observer;
        this.viewModel = viewModel;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        k0.q_2 scope = (k0.q_2) p1;
        i5.u_2 backStackEntry = (i5.u_2) p2;
        S0.o composer = (S0.o) p3;
        MessageSearchFactory.requireNonNullArgs((Integer) p4, scope, "$this$composable", backStackEntry, "it");
        // The order is observer, then view model, then onBack. null fills the fourth parameter and
        // 0 is the final int.
        SpecialConditionScreenKt.SpecialConditionScreen(observer, viewModel, onBack, null, composer, 0);
        return SJ.F_2.a;
    }
}
