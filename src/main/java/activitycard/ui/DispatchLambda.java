/*
 * One class serves two composables, chosen by the constructor. Case 0 draws ActivityDetails from a
 * modifier and config. Case 1 draws OrderComposablesKt.LabeledAction from a label and click
 * handler. The untyped payload and extra fields hold whichever pair the constructor received, and
 * invoke casts them back according to the case. Both cases force bit 0 of the mask before
 * updateChangedFlags.
 */
package activitycard.ui;



import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import activity.card.ActivityCardConfig;

import app.order.ui.OrderComposablesKt;



import kotlin.jvm.functions.Function0;

public final class DispatchLambda implements Function2 {
    /**
     * Fixed by the constructor used, and never changed afterwards. It decides how invoke casts
     * payload and extra, so a value that does not match the stored pair would fail those casts.
     */
    public final int caseIndex;
    public final Object payload;
    public final Object extra;
    public final boolean enabled;
    public final int changedFlags;

    /* case 0 */
    public DispatchLambda(int changedFlags,
                          Modifier modifier,
                          ActivityCardConfig config,
                          boolean enabled) {
        this.caseIndex = 0;
        this.payload = modifier;
        this.enabled = enabled;
        this.extra = config;
        this.changedFlags = changedFlags;
    }

    /* case 1 */
    public DispatchLambda(int changedFlags,
                          String label,
                          Function0 onClick,
                          boolean enabled) {
        this.caseIndex = 1;
        this.payload = label;
        this.extra = onClick;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object c, Object x) {
        switch (caseIndex) {
            case 0: {
                Modifier modifier = (Modifier) payload;
                ActivityCardConfig config = (ActivityCardConfig) extra;
                Composer composer = (Composer) c;
                ActivityCardPartsKt.ActivityDetails(RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), composer, modifier, config, enabled);
                return Unit.INSTANCE;
            }
            // Any index other than 0 lands here, which with the two constructors means case 1.
            // Payload is then the label and extra the click handler.
            default: {
                String label = (String) payload;
                Function0 onClick = (Function0) extra;
                Composer composer = (Composer) c;
                OrderComposablesKt.LabeledAction(RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), composer, label, onClick, enabled);
                return Unit.INSTANCE;
            }
        }
    }
}
