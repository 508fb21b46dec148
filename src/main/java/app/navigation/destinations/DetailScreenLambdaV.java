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

import app.counter2.SolbeLiaScreenKt;

/**
 * Destination that only shows SolbeLiaScreen. The back-stack entry is checked for null and then
 * unused.
 */
public final class DetailScreenLambdaV implements Function4 {
    public final EnrollmentViewModel viewModel;
    public final ActivityNavigationObserver observer;
    public final Function0 onBack;

    public DetailScreenLambdaV(EnrollmentViewModel viewModel, Function0 onBack, ActivityNavigationObserver observer) {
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
        // The view model comes before observer here, as in OnboardingScreen. null fills the fourth
        // slot, which the default mask 8 replaces with the screen's own view model.
        SolbeLiaScreenKt.SolbeLiaScreen(viewModel, observer, onBack, null, composer, 0, 8);
        return Unit.INSTANCE;
    }
}
