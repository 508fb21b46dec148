package app.navigation.destinations;

import app.enrollment5.EnrollmentViewModel;

import app.navigation18.ActivityNavigationObserver;

/**
 * Repeats one EnrollmentNavHost call with the captured controller, observer, view model and
 * onEvent callback.
 */
public final class LoadingScreenLambda implements iK.o {
    public final i5.J_2 navController;
    public final ActivityNavigationObserver observer;
    public final EnrollmentViewModel viewModel;
    public final iK.k_2 onEvent;

    public LoadingScreenLambda(i5.J_2 navController, ActivityNavigationObserver observer, EnrollmentViewModel viewModel, iK.k_2 onEvent, int changed) {
        this.navController = navController;
        this.observer = observer;
        this.viewModel = viewModel;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        S0.o composer = (S0.o) arg0;
        // changed from the constructor is dropped. Only the constant 1 feeds the flag word.
        int updatedChanged = Bp.h_2.j(1);
        EnrollmentNavHostKt.EnrollmentNavHost(navController, observer, viewModel, onEvent, composer, updatedChanged);
        return SJ.F_2.a;
    }
}
