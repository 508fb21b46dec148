/*
 * Navigation destination content that shows OnboardingScreen from a captured view model, observer
 * and back callback; the scope and back-stack entry it receives are null-checked and not passed
 * on.
 */
package app.navigation.destinations;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavBackStackEntry;

import app.enrollment5.EnrollmentViewModel;

import kotlin.jvm.functions.Function0;

import app.navigation18.ActivityNavigationObserver;

import app.game.ui.OnboardingScreensKt;

public final class DetailScreenLambdaU implements Function4 {
    public final EnrollmentViewModel viewModel;
    public final ActivityNavigationObserver observer;
    public final Function0 onBack;

    /**
     * The constructor takes onBack before observer, while OnboardingScreen takes observer before
     * onBack; fields are assigned by name, not position.
     */
    public DetailScreenLambdaU(EnrollmentViewModel viewModel, Function0 onBack, ActivityNavigationObserver observer) {
        this.viewModel = viewModel;
        this.observer = observer;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2, Object arg3) {
        AnimatedContentScope scope = (AnimatedContentScope) arg0;
        NavBackStackEntry backStackEntry = (NavBackStackEntry) arg1;
        Composer composer = (Composer) arg2;
        Intrinsics.checkNotNullParameter(scope, "$this$composable"); Intrinsics.checkNotNullParameter(backStackEntry, "it");
        // This call ends with 0 and passes no separate default mask, unlike the screens that take
        // a trailing 8.
        OnboardingScreensKt.OnboardingScreen(viewModel, observer, onBack, null, composer, 0);
        return Unit.INSTANCE;
    }
}
