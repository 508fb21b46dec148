package app.sessionsetup;

import function.o;

import Bp.h_2;

import SJ.F_2;

import t0.m_2;

import ui.dimens.Dimens;

public final class MainCircleLambda implements o {
    public final float $height;
    public final int $margins;
    public final m_2 $style;
    public final float $width;
    public final long $color;
    public final long $trackColor;
    public final int $$changed;

    public MainCircleLambda(m_2 style, float width, float height, long color, long trackColor, int margins, int changed) {
        // Only reads Dimens so that its static initializer runs.
        float base3 = Dimens.Base3;
        this.$style = style;
        this.$width = width;
        this.$height = height;
        this.$color = color;
        this.$trackColor = trackColor;
        this.$margins = margins;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Repeats the constructor's Dimens read. base3 is not passed on to MainCircle.
        float base3 = Dimens.Base3;
        ((Number) p2).intValue();
        // color and trackColor are adjacent longs, so their order must match MainCircle. A changed
        // value of 0 is passed as 1.
        PlacementIndicatorKt.MainCircle(this.$style, this.$width, this.$height, this.$color, this.$trackColor, this.$margins, (S0.o) p1, h_2.j(this.$$changed | 1));
        return F_2.a;
    }
}
