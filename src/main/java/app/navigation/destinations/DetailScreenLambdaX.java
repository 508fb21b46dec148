/*
 * Navigation destination content that null-checks its scope and back-stack entry, then composes
 * PainDescriptionsScreen from the captured observer, view model and back callback before returning
 * Unit.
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

import app.login.state.PainDescriptionsScreenKt;

public final class DetailScreenLambdaX implements Function4 {
    public final ActivityNavigationObserver observer;
    public final EnrollmentViewModel viewModel;
    public final Function0 onBack;

    /**
     * Parameters arrive as view model, onBack, observer; the assignments are by name, so the field
     * order here has no effect on the call.
     */
    public DetailScreenLambdaX(EnrollmentViewModel viewModel, Function0 onBack, ActivityNavigationObserver observer) {
        this.observer = observer;
        this.viewModel = viewModel;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        AnimatedContentScope scope = (AnimatedContentScope) p1;
        NavBackStackEntry backStackEntry = (NavBackStackEntry) p2;
        Composer composer = (Composer) p3;
        // A null scope or entry makes these checks throw, so the screen is never composed with
        // missing navigation inputs.
        Intrinsics.checkNotNullParameter(scope, "$this$composable"); Intrinsics.checkNotNullParameter(backStackEntry, "it");
        // Observer comes before the view model here, as in PainAreasScreen. null fills the fourth
        // slot, which the default mask 8 replaces with the step's view model.
        PainDescriptionsScreenKt.PainDescriptionsScreen(observer, viewModel, onBack, null, composer, 0, 8);
        // The returned Unit is the only result; the screen call's work happens through the
        // composer.
        return Unit.INSTANCE;
    }
}
