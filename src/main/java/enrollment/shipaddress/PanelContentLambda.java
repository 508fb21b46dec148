/*
 * Re-enters AddressScreen with a navigation observer, an enrollment event, the enrollment view
 * model, a click callback and the ship-address view model, all captured at construction. Each
 * invoke passes them with fixed flags and the Composer it is given.
 */
package enrollment.shipaddress;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.navigation18.ActivityNavigationObserver;
import app.enrollment5.EnrollmentViewModel;
import enrollment.step.EnrollmentEvent;

import kotlin.jvm.functions.Function0;

public final class PanelContentLambda implements Function2 {
    /**
     * Holds the ShipAddressViewModel, which is passed last to AddressScreen; answers holds the
     * EnrollmentViewModel, which is passed third.
     */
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
        Composer $composer = (Composer) obj;
        // The flags always come from RecomposeScopeImplKt.updateChangedFlags(1). obj2 is never read.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments go in the same order the constructor received them, with the navigation
        // observer first.
        AddressFormKt.AddressScreen(this.panelState, this.questionText, this.answers, this.onClick, this.uiState, $composer, $dirty);
        return Unit.INSTANCE;
    }
}
