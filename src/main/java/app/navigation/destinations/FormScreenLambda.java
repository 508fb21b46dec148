package app.navigation.destinations;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.enrollment5.EnrollmentViewModel;

import kotlin.jvm.functions.Function0;

import enrollment.step.EnrollmentEvent;

/**
 * Repeats one MemberRouteHost.showMemberRoute call with the captured route, event, view model,
 * lifecycle owner and both callbacks.
 */
public final class FormScreenLambda implements Function2 {
    public final String route;
    public final EnrollmentEvent event;
    public final EnrollmentViewModel viewModel;
    public final androidx.lifecycle.B_2 lifecycleOwner;
    public final Function0 onBack;
    public final Function0 onClose;

    public FormScreenLambda(String route, EnrollmentEvent event, EnrollmentViewModel viewModel, androidx.lifecycle.B_2 lifecycleOwner, Function0 onBack, Function0 onClose, int changed) {
        this.route = route;
        this.event = event;
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
        this.onBack = onBack;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        // The constructor's changed argument is discarded, so the flag word always starts from the
        // constant 1.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
        MemberRouteHost.INSTANCE.showMemberRoute(route, event, viewModel, lifecycleOwner, onBack, onClose, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
