package app.mindfulness.ui;

import SJ.F_2;

import function.o;

import n1.i0_2;

/**
 * Recomposition callback that calls ShowMetricRow again with the captured values.
 */
public final class SizedLabelLambda implements o {
    public final int $label;
    public final float $labelAlpha;
    public final int $metricTextStyle;
    public final String $unit;
    public final int $value;
    public final long $valueAlpha;
    public final i0_2 $valueStyle;
    public final int $$changed;

    /**
     * Parameter order differs from field declaration order; ShowMetricRow receives the constructor
     * order.
     */
    public SizedLabelLambda(int value, int metricTextStyle, int label, String unit, long valueAlpha, float labelAlpha, i0_2 valueStyle, int changed) {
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
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the captured change flags before they pass through Bp.h_2.j.
        MetricRow.ShowMetricRow(this.$value, this.$metricTextStyle, this.$label, this.$unit, this.$valueAlpha, this.$labelAlpha, this.$valueStyle, composer, Bp.h_2.j(1 | this.$$changed));
        return F_2.a;
    }
}
