/*
 * Dispatches between two composable bodies on kind, which each constructor fixes. With kind 0,
 * MetricViews.drawMetric draws a modifier and a Metric. With kind 1, MaterialBridges.Text renders
 * a string at full width in a given TextStyle. The value and style fields are reused with
 * different types in each mode, and the long id is passed to both.
 */
package app.metrics2;

import app.compose.bridge.MaterialBridges;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.metric.Metric;

public final class TextLabelLambda implements Function2 {
    // Selects which composable body invoke() renders.
    public final int kind;
    public final Object value;
    public final long id;
    public final Object style;

    /**
     * Sets kind 0, stores the Modifier in value and the Metric in style, and ignores the trailing
     * int.
     */
    public TextLabelLambda(Modifier modifier, Metric metric, long id, int unused) {
        this.kind = 0;
        this.value = modifier;
        this.style = metric;
        this.id = id;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Modifier modifier = (Modifier) this.value;
                Metric metric = (Metric) this.style;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int spreadBits = RecomposeScopeImplKt.updateChangedFlags(1);
                MetricViews.drawMetric(modifier, metric, this.id, composer, spreadBits);
                return Unit.INSTANCE;
            default:
                String text = (String) this.value;
                TextStyle textStyle = (TextStyle) this.style;
                Composer composer2 = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer2.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The fraction 1.0f makes the text take the whole available width.
                    Modifier fillModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                    // The long id is passed as the third argument, the TextStyle goes near the
                    // end, and the other arguments are literal defaults.
                    MaterialBridges.Text(text, fillModifier, this.id, 0L, null, null, null, 0L, null, new X1.g_2(3), 0L, 0, false, 0, 0, null, textStyle, composer2, 48, 0, 65016);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets kind 1, with the text in value and the TextStyle in style; any nonzero kind would take
     * the same default branch.
     */
    public TextLabelLambda(long id, TextStyle textStyle, String text) {
        this.kind = 1;
        this.value = text;
        this.id = id;
        this.style = textStyle;
    }
}
