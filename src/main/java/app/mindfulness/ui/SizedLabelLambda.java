/*
 * Recomposition callback that reruns MetricRow.ShowMetricRow with seven values captured at
 * construction and the Composer given to invoke.
 */
package app.mindfulness.ui;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;





public final class SizedLabelLambda implements Function2 {
    public final int $label;
    public final float $labelAlpha;
    public final int $metricTextStyle;
    public final String $unit;
    public final int $value;
    public final long $valueAlpha;
    public final Shape $valueStyle;
    /**
     * Change flags from the creating call; invoke ORs in 1, so 2 becomes 3.
     */
    public final int $$changed;

    /**
     * Arguments follow ShowMetricRow's parameter order: value, metricTextStyle, label, unit,
     * valueAlpha, labelAlpha, valueStyle. The field declarations are sorted differently, so keep
     * invoke in constructor order.
     */
    public SizedLabelLambda(int value, int metricTextStyle, int label, String unit, long valueAlpha, float labelAlpha, Shape valueStyle, int changed) {
        this.$value = value;
        this.$metricTextStyle = metricTextStyle;
        this.$label = label;
        this.$unit = unit;
        this.$valueAlpha = valueAlpha;
        this.$labelAlpha = labelAlpha;
        this.$valueStyle = valueStyle;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException unless the first argument is a Composer.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the captured change flags before they pass through RecomposeScopeImplKt.updateChangedFlags.
        MetricRow.ShowMetricRow(this.$value, this.$metricTextStyle, this.$label, this.$unit, this.$valueAlpha, this.$labelAlpha, this.$valueStyle, composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.$$changed));
        return Unit.INSTANCE;
    }
}
