/*
 * Navigation destination content that null-checks the scope and back-stack entry it is given, then
 * composes SpecialConditionScreen with the captured observer, view model and back callback and
 * returns Unit.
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

import enrollment.specialcondition3.SpecialConditionScreenKt;

public final class ItemScreenLambdaE implements Function4 {
    public final ActivityNavigationObserver observer;
    public final EnrollmentViewModel viewModel;
    public final Function0 onBack;

    /**
     * Callers pass view model first and observer last; this signature, not the field declaration
     * order, fixes what each constructor position means.
     */
    public ItemScreenLambdaE(EnrollmentViewModel viewModel, Function0 onBack, ActivityNavigationObserver observer) {
        this.observer = observer;
        this.viewModel = viewModel;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        AnimatedContentScope scope = (AnimatedContentScope) p1;
        NavBackStackEntry backStackEntry = (NavBackStackEntry) p2;
        Composer composer = (Composer) p3;
        // Each check throws on null before any composition happens, with the quoted label
        // identifying which argument was missing.
        Intrinsics.checkNotNullParameter(scope, "$this$composable"); Intrinsics.checkNotNullParameter(backStackEntry, "it");
        // The order is observer, then view model, then onBack. null fills the fourth parameter, which
        // the default mask 8 (fourth bit) replaces with the screen's own view model.
        SpecialConditionScreenKt.SpecialConditionScreen(observer, viewModel, onBack, null, composer, 0, 8);
        // Unit.INSTANCE is returned to satisfy the Object result of Function4.
        return Unit.INSTANCE;
    }
}
