/*
 * Composable callback that renders one of four components from two captured values, chosen by
 * branch. The components are a titled action button, a delivery status card, the review-journey
 * content and the rotate-phone screen. first and second are passed in the order each callee
 * expects, except in branch 2, where second goes before first. Only the Composer argument is read.
 */
package app.workout.feedback;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.navigation.controller.NavController;
import app.navigation18.ActivityNavigationObserver;
import belrevel.model.DeliveryCardState;
import app.belrevel.BelreVelKt;
import kotlin.jvm.functions.Function0;
import app.home.cards.ReviewJourneyScreenKt;
import app.navigation.screens.RotatePhoneScreenKt;

public final class ComposableBinderLambda implements Function2 {
    public final int branch;
    public final Object first;
    public final Object second;

    /**
     * General constructor: the first int is dropped and the last one chooses the branch.
     */
    public ComposableBinderLambda(Object obj, int i, int i2, Object obj2) {
        this.branch = i2;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Fixes branch 2 and stores the arguments crossed, with function0 in second and function02 in
     * first. Because invoke passes second and then first, ReviewJourneyContent receives them in
     * this constructor's own order.
     */
    public ComposableBinderLambda(Function0 function0, Function0 function02, int i) {
        this.branch = 2;
        this.second = function0;
        this.first = function02;
    }

    @Override // Function2
    public final Object invoke(Object p0, Object p1) {
        switch (this.branch) {
            case 0:
                Composer $composer = (Composer) p0;
                Integer textRes = (Integer) this.first;
                Function0 function0 = (Function0) this.second;
                MoveFeedbackScreenKt.TitledActionButton(textRes, function0, $composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer $composer2 = (Composer) p0;
                Modifier modifier2 = (Modifier) this.first;
                DeliveryCardState deliveryCardState = (DeliveryCardState) this.second;
                BelreVelKt.DeliveryStatusCard(modifier2, deliveryCardState, $composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                Composer $composer3 = (Composer) p0;
                Function0 function02 = (Function0) this.second;
                Function0 function03 = (Function0) this.first;
                ReviewJourneyScreenKt.ReviewJourneyContent(function02, function03, $composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Every branch value of 3 or more, and any negative one, lands here and casts first
            // and second to the navigation types.
            default:
                Composer $composer4 = (Composer) p0;
                NavController navController = (NavController) this.first;
                ActivityNavigationObserver activityNavigationObserver = (ActivityNavigationObserver) this.second;
                RotatePhoneScreenKt.rotatePhoneScreen(navController, activityNavigationObserver, $composer4, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
