package app.navigation6;

import SJ.F_2;

import app.measure.DawnOnboardingViewModel;
import app.navigation18.ActivityNavigationObserver;
import app.workout.feedback.DashboardScreens;

import i5.J_2;

import kotlin.jvm.functions.Function0;

/**
 * Renders DawnOnboardingContent with the captured controller, navigator, view model and callback.
 */
public final class DestinationComposable implements iK.o {
    public final J_2 navController;
    public final ActivityNavigationObserver navigator;
    public final DawnOnboardingViewModel viewModel;
    public final Function0 onAction;

    public DestinationComposable(J_2 navController, ActivityNavigationObserver activityNavigationObserver, DawnOnboardingViewModel dawnOnboardingViewModel, Function0 function0, int i) {
        this.navController = navController;
        this.navigator = activityNavigationObserver;
        this.viewModel = dawnOnboardingViewModel;
        this.onAction = function0;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        S0.o currentComposer = (S0.o) composer;
        ((Integer) i).getClass();
        // The incoming Integer is only type-checked. The changed value is always h_2.j(1),
        // whatever was passed in.
        int changed = Bp.h_2.j(1);
        DashboardScreens.DawnOnboardingContent(navController, navigator, viewModel, onAction, currentComposer, changed);
        return F_2.a;
    }
}
