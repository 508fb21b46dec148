/*
 * Two-argument composable function that passes a J_2 controller, navigator, view model and action
 * callback, all captured at construction, to DashboardScreens.DawnOnboardingContent.
 */
package app.navigation6;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.measure.DawnOnboardingViewModel;
import app.navigation18.ActivityNavigationObserver;
import app.workout.feedback.DashboardScreens;

import i5.J_2;

import kotlin.jvm.functions.Function0;

public final class DestinationComposable implements Function2 {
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
        Composer currentComposer = (Composer) composer;
        ((Integer) i).getClass();
        // The flags always come from the constant 1, not from the caller's value, so the content
        // is called the same way on every invocation.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        DashboardScreens.DawnOnboardingContent(navController, navigator, viewModel, onAction, currentComposer, changed);
        return Unit.INSTANCE;
    }
}
