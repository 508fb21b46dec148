package app.navigation.destinations;

import app.enrollment5.EnrollmentViewModel;

import kotlin.jvm.functions.Function0;

import enrollment.step.EnrollmentEvent;

/**
 * Repeats one MemberRouteHost.showMemberRoute call with the captured route, event, view model,
 * lifecycle owner and both callbacks.
 */
public final class FormScreenLambda implements iK.o {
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
        S0.o composer = (S0.o) arg0;
        // The constructor's changed argument is discarded, so the flag word always starts from the
        // constant 1.
        int updatedChanged = Bp.h_2.j(1);
        MemberRouteHost.showMemberRoute(route, event, viewModel, lifecycleOwner, onBack, onClose, composer, updatedChanged);
        return SJ.F_2.a;
    }
}
