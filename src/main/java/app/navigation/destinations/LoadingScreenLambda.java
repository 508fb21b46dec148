/*
 * Replays one EnrollmentNavHostKt.EnrollmentNavHost call with a stored navController, observer,
 * view model and event callback against the Composer passed to invoke, and returns Unit.
 */
package app.navigation.destinations;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.enrollment5.EnrollmentViewModel;

import app.navigation18.ActivityNavigationObserver;

public final class LoadingScreenLambda implements Function2 {
    public final i5.J_2 navController;
    public final ActivityNavigationObserver observer;
    public final EnrollmentViewModel viewModel;
    public final Function1 onEvent;

    public LoadingScreenLambda(i5.J_2 navController, ActivityNavigationObserver observer, EnrollmentViewModel viewModel, Function1 onEvent, int changed) {
        this.navController = navController;
        this.observer = observer;
        this.viewModel = viewModel;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        // The mask is derived from the literal 1 each time, so every invocation hands
        // EnrollmentNavHost the same value.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
        // Argument order matches the constructor, with composer and mask appended last.
        EnrollmentNavHostKt.EnrollmentNavHost(navController, observer, viewModel, onEvent, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
