package app.permissions;


import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import app.heartrate.chart.HeartRateChartKt;
import app.heartrate.graph.HeartRateGraphInfo;


/**
 * Composable lambda: {@code head} 0 renders {@link PermissionsScreen#LabeledRow},
 * otherwise {@link HeartRateChartKt#HeartRateChart}.
 */
public final class DispatchLambda implements Function2 {
    public final int unit_flags;
    public final Object param;
    public final int head;
    public final Object paren;

    /**
     * Sets head to 0. Both paren and selection are read back as String in invoke: paren first,
     * then selection.
     */
    public DispatchLambda(int unit_flags, String paren, String selection, int __method) {
        head = 0;

        this.unit_flags = unit_flags;
        this.paren = paren;
        param = selection;
    }

    /**
     * Sets head to 1. invoke casts paren to Modifier and param to HeartRateGraphInfo, so these two
     * fields must not be swapped.
     */
    public DispatchLambda(Modifier outModifier, HeartRateGraphInfo param, int unit_flags) {
        head = 1;
        this.unit_flags = unit_flags;
        this.paren = outModifier;
        this.param = param;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer text = (Composer) composer;

        switch (head) {
            case 0:
                // This branch passes unit_flags unchanged as the first argument with a constant 1
                // after it. The chart branch instead sets bit 0 of unit_flags.
                PermissionsScreen.LabeledRow(this.unit_flags, RecomposeScopeImplKt.updateChangedFlags(1), text, (String) this.paren, (String) this.param);
                return Unit.INSTANCE;
            default:
                HeartRateChartKt.HeartRateChart((Modifier) paren, (HeartRateGraphInfo) param, text, RecomposeScopeImplKt.updateChangedFlags(unit_flags | 1));
                return Unit.INSTANCE;
        }
    }
}
