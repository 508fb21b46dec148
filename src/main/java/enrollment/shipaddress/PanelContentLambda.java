package enrollment.shipaddress;

import SJ.F_2;

import app.navigation18.ActivityNavigationObserver;
import app.enrollment5.EnrollmentViewModel;
import enrollment.step.EnrollmentEvent;

import kotlin.jvm.functions.Function0;

/**
 * Calls AddressScreen again with the captured navigation observer, event, enrollment view model,
 * click callback and ship-address view model.
 */
public final class PanelContentLambda implements iK.o {
    public final ShipAddressViewModel uiState;
    public final ActivityNavigationObserver panelState;
    public final Function0 onClick;
    public final EnrollmentEvent questionText;
    public final EnrollmentViewModel answers;

    public PanelContentLambda(ActivityNavigationObserver panelStateVar, EnrollmentEvent questionText, EnrollmentViewModel answers, Function0 onClick, ShipAddressViewModel uiStateVar, int $changedInput) {
        this.panelState = panelStateVar;
        this.questionText = questionText;
        this.answers = answers;
        this.onClick = onClick;
        this.uiState = uiStateVar;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o $composer = (S0.o) obj;
        // The flags always come from Bp.h_2.j(1). obj2 is never read.
        int $dirty = Bp.h_2.j(1);
        AddressFormKt.AddressScreen(this.panelState, this.questionText, this.answers, this.onClick, this.uiState, $composer, $dirty);
        return F_2.a;
    }
}
