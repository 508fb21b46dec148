/*
 * Calls one of two screen composables again from captured arguments. Kind 0 renders the signup
 * content with a modifier, list state, signup view model and dismiss callback. Kind 1 renders the
 * summary screen with a navigation observer, the enrollment and summary view models and a dismiss
 * callback. The three untyped or base-typed fields hold different types per kind and are cast back
 * in invoke.
 */
package app.signup.eligibility;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;


import lazy.LazyListState;

import app.navigation18.ActivityNavigationObserver;
import app.navigation12.BaseStateViewModel;
import app.enrollment5.EnrollmentViewModel;
import app.enrollment.summary2.SummaryViewModel;
import app.enrollment.summary2.SummaryScreenKt;

public final class ScreenContentBuilder implements Function2 {
    public final int kind;
    /**
     * Holds the Modifier for kind 0 and the ActivityNavigationObserver for kind 1.
     */
    public final Object state;
    /**
     * Holds the LazyListState for kind 0 and the EnrollmentViewModel for kind 1.
     */
    public final Object navigator;
    public final Function0 onDismiss;
    /**
     * Holds the SignupViewModel for kind 0 and the SummaryViewModel for kind 1.
     */
    public final BaseStateViewModel scope;

    public ScreenContentBuilder(Modifier modifier, LazyListState listState, SignupViewModel signupViewModel, Function0 onDismiss, int changed) {
        this.kind = 0;
        this.state = modifier;
        this.navigator = listState;
        this.scope = signupViewModel;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // For kind 0 the Modifier comes from state and the list state from navigator, as
                // the first constructor stored them.
                Modifier navigator = (Modifier) this.state;
                LazyListState state = (LazyListState) this.navigator;
                SignupViewModel viewModel = (SignupViewModel) this.scope;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int changedBits = RecomposeScopeImplKt.updateChangedFlags(1);
                SignupScreensKt.signupContent(navigator, state, viewModel, this.onDismiss, composer, changedBits);
                return Unit.INSTANCE;
            default:
                ActivityNavigationObserver focusGuard = (ActivityNavigationObserver) this.state;
                EnrollmentViewModel config = (EnrollmentViewModel) this.navigator;
                SummaryViewModel pairingViewModel = (SummaryViewModel) this.scope;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int changedBits2 = RecomposeScopeImplKt.updateChangedFlags(1);
                // SummaryScreen takes onDismiss third and the summary view model fourth, which is
                // a different order from the fields.
                SummaryScreenKt.SummaryScreen(focusGuard, config, this.onDismiss, pairingViewModel, composer2, changedBits2);
                return Unit.INSTANCE;
        }
    }

    public ScreenContentBuilder(ActivityNavigationObserver activityNavigationObserver, EnrollmentViewModel enrollmentViewModel, Function0 onDismiss, SummaryViewModel summaryViewModel, int changed) {
        this.kind = 1;
        this.state = activityNavigationObserver;
        this.navigator = enrollmentViewModel;
        this.onDismiss = onDismiss;
        this.scope = summaryViewModel;
    }
}
