package app.sessionsetup;

import function.o;

import Bp.h_2;

import SJ.F_2;

import t0.m_2;

import kotlin.jvm.functions.Function0;

public final class CorrectPlacementArcLambda implements o {
    public final m_2 $style;
    public final boolean $enabled;
    public final Function0 $onAction;
    public final float $subtitle;

    public CorrectPlacementArcLambda(m_2 style, boolean enabled, float subtitle, Function0 onAction, int changed) {
        this.$style = style;
        this.$enabled = enabled;
        this.$subtitle = subtitle;
        this.$onAction = onAction;
        this.$$changed = changed;
    }

    public final int $$changed;

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Number) p2).intValue();
        // $subtitle is a float and goes third, matching the constructor. The stored changed value
        // gets bit 0 set, so 8 becomes 9.
        PlacementIndicatorKt.CorrectPlacementArc(this.$style, this.$enabled, this.$subtitle, this.$onAction, (S0.o) p1, h_2.j(this.$$changed | 1));
        return F_2.a;
    }
}
