/*
 * Holds the six arguments of PlanPreviewScreen.SummaryRow and calls it with each Composer handed
 * to invoke, so the row can be drawn again with the same values.
 */
package app.screens;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenFlagsLambda implements Function2 {
    public final boolean enabled;
    public final String label;
    public final int primaryValue;
    public final int secondaryValue;
    public final int currentValue;
    public final int maxValue;

    /**
     * The fields are final and are passed to SummaryRow in the order they are stored here;
     * different values need a new instance.
     */
    public ScreenFlagsLambda(boolean enabled, String label, int primaryValue, int secondaryValue, int currentValue, int maxValue, int mask) {
        this.enabled = enabled;
        this.label = label;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.currentValue = currentValue;
        this.maxValue = maxValue;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The flags are always updateChangedFlags(1), whatever p2 holds, though p2 must still be a
        // non-null Integer.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        PlanPreviewScreen.SummaryRow(this.enabled, this.label, this.primaryValue, this.secondaryValue, this.currentValue, this.maxValue, composer, flags);
        return Unit.INSTANCE;
    }
}
