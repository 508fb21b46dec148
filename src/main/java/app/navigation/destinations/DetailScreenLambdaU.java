package app.navigation.destinations;

import seldaza.MessageSearchFactory;

import app.enrollment5.EnrollmentViewModel;

import kotlin.jvm.functions.Function0;

import app.navigation18.ActivityNavigationObserver;

import app.game.ui.OnboardingScreensKt;

/**
 * Destination that only shows OnboardingScreen. The back-stack entry is checked for null but not
 * passed on.
 */
public final class DetailScreenLambdaU implements iK.q_2 {
    public final EnrollmentViewModel viewModel;
    public final ActivityNavigationObserver observer;
    public final Function0 onBack;

    public DetailScreenLambdaU(EnrollmentViewModel viewModel, Function0 onBack, ActivityNavigationObserver observer) {
        this.viewModel = viewModel;
        this.observer = observer;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2, Object arg3) {
        k0.q_2 scope = (k0.q_2) arg0;
        i5.u_2 backStackEntry = (i5.u_2) arg1;
        S0.o composer = (S0.o) arg2;
        MessageSearchFactory.requireNonNullArgs((Integer) arg3, scope, "$this$composable", backStackEntry, "it");
        // The view model comes before observer here, the reverse of PainAreasScreen and the item
        // screens. null fills the fourth slot.
        OnboardingScreensKt.OnboardingScreen(viewModel, observer, onBack, null, composer, 0);
        return SJ.F_2.a;
    }
}
