package ui.content.wrappers;

import Bp.h_2;

import SJ.F_2;

import h1.k_2;

import a1.i_2;

import function.o;

/**
 * Holds FlowRowSection's arguments so that the call can run later with a composer and an int.
 */
public final class FlowRowSectionLambda implements o {
    public final Integer $iconRes;
    public final k_2 $modifier;
    public final int $startRes;
    public final i_2 $style;
    public final int $topRes;
    public final int $$changed;

    public FlowRowSectionLambda(k_2 modifier, int startRes, int topRes, Integer iconRes, i_2 style, int changed) {
        this.$modifier = modifier;
        this.$startRes = startRes;
        this.$topRes = topRes;
        this.$iconRes = iconRes;
        this.$style = style;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Number) p2).intValue();
        // Bit 0 of the stored changed value is forced on, so 6 is passed as 7.
        SettingsSectionHeader.FlowRowSection(this.$modifier, this.$startRes, this.$topRes, this.$iconRes, this.$style, (S0.o) p1, h_2.j(this.$$changed | 1));
        return F_2.a;
    }
}
