package app.permissions;

import SJ.F_2;

import app.heartrate.chart.HeartRateChartKt;
import app.heartrate.graph.HeartRateGraphInfo;

import function.o;

/**
 * Composable lambda: {@code head} 0 renders {@link PermissionsScreen#LabeledRow},
 * otherwise {@link HeartRateChartKt#HeartRateChart}.
 */
public final class DispatchLambda implements o {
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
     * Sets head to 1. invoke casts paren to h1.k_2 and param to HeartRateGraphInfo, so these two
     * fields must not be swapped.
     */
    public DispatchLambda(h1.k_2 outModifier, HeartRateGraphInfo param, int unit_flags) {
        head = 1;
        this.unit_flags = unit_flags;
        this.paren = outModifier;
        this.param = param;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        S0.o text = (S0.o) composer;

        switch (head) {
            case 0:
                // This branch passes unit_flags unchanged as the first argument with a constant 1
                // after it. The chart branch instead sets bit 0 of unit_flags.
                PermissionsScreen.LabeledRow(this.unit_flags, Bp.h_2.j(1), text, (String) this.paren, (String) this.param);
                return F_2.a;
            default:
                HeartRateChartKt.HeartRateChart((h1.k_2) paren, (HeartRateGraphInfo) param, text, Bp.h_2.j(unit_flags | 1));
                return F_2.a;
        }
    }
}
