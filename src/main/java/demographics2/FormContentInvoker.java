/*
 * Captures the inputs of DemographicsSinglePageScreen: an enrollment view model, a B_2 value, an
 * enrollment event, a close callback and the demographics view model. It calls that screen with
 * them when invoked with a Composer and an Integer.
 */
package demographics2;


import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.lifecycle.B_2;

import app.enrollment5.EnrollmentViewModel;

import enrollment.step.EnrollmentEvent;


import kotlin.jvm.functions.Function0;


public final class FormContentInvoker implements Function2 {
    public final EnrollmentViewModel enrollmentViewModel;
    public final B_2 lifecycleOwner;
    public final EnrollmentEvent enrollmentEvent;
    public final Function0 onClose;
    public final DemographicsSinglePageViewModel viewModel;
    public final int changed;

    public FormContentInvoker(EnrollmentViewModel enrollmentViewModel, B_2 lifecycleOwner, EnrollmentEvent enrollmentEvent, Function0 onClose, DemographicsSinglePageViewModel viewModel, int changed) {
        this.enrollmentViewModel = enrollmentViewModel;
        this.lifecycleOwner = lifecycleOwner;
        this.enrollmentEvent = enrollmentEvent;
        this.onClose = onClose;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The incoming Integer is cast and discarded, and the stored changed is ORed with 1 before
        // updateChangedFlags, so a stored 0 becomes updateChangedFlags(1).
        DemographicsSinglePageScreenKt.DemographicsSinglePageScreen(this.enrollmentViewModel, this.lifecycleOwner, this.enrollmentEvent, this.onClose, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
