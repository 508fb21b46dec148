package app.sessionsetup;

import function.o;

import Bp.h_2;

import SJ.F_2;

import h1.k_2;

import kotlin.jvm.functions.Function0;

public final class DragLambda implements o {
    public final float $edgeMargin;
    public final boolean $enabled;
    public final float $height;
    public final Function0 $onAction;
    public final float $padding;
    public final k_2 $stage;
    public final float $width;
    public final int $$changed;

    public DragLambda(k_2 stage, boolean enabled, float width, float height, float edgeMargin, float padding, Function0 onAction, int changed) {
        this.$stage = stage;
        this.$enabled = enabled;
        this.$width = width;
        this.$height = height;
        this.$edgeMargin = edgeMargin;
        this.$padding = padding;
        this.$onAction = onAction;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Number) p2).intValue();
        // The floats width, height, edgeMargin and padding pass in constructor order. A swap still
        // compiles, so keep them matching PlacementIndicator. Bit 0 of changed is set, so 4
        // becomes 5.
        PlacementIndicatorKt.PlacementIndicator(this.$stage, this.$enabled, this.$width, this.$height, this.$edgeMargin, this.$padding, this.$onAction, (S0.o) p1, h_2.j(this.$$changed | 1));
        return F_2.a;
    }
}
