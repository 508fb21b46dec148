/*
 * Navigation destination content that composes SummaryScreen from the captured observer, view
 * model and back callback, after checking that the scope and back-stack entry it receives are not
 * null.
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

import app.enrollment.summary2.SummaryScreenKt;

public final class ItemScreenLambdaF implements Function4 {
    public final ActivityNavigationObserver observer;
    public final EnrollmentViewModel viewModel;
    public final Function0 onBack;

    /**
     * The constructor expects view model, onBack, observer in that order, which is neither the
     * field order nor the screen's argument order.
     */
    public ItemScreenLambdaF(EnrollmentViewModel viewModel, Function0 onBack, ActivityNavigationObserver observer) {
        this.observer = observer;
        this.viewModel = viewModel;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        AnimatedContentScope scope = (AnimatedContentScope) p1;
        NavBackStackEntry backStackEntry = (NavBackStackEntry) p2;
        Composer composer = (Composer) p3;
        // These checks throw when either argument is null, so SummaryScreen is reached only with
        // both present.
        Intrinsics.checkNotNullParameter(scope, "$this$composable"); Intrinsics.checkNotNullParameter(backStackEntry, "it");
        // Argument order is observer, view model, onBack. null fills the fourth slot, which the
        // default mask 8 replaces with the screen's own view model.
        SummaryScreenKt.SummaryScreen(observer, viewModel, onBack, null, composer, 0, 8);
        // Unit.INSTANCE is the Object result the function interface requires.
        return Unit.INSTANCE;
    }
}
