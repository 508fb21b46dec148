package app.heartrate.chart;

import SJ.F_2;

import h1.k_2;

import function.o;

import java.util.List;

import ui.common.PermissionEffects;

/**
 * Forwards modifier, color and items to BadgesUiKt.LabelRow. defaults passes through unchanged,
 * while changed gets bit 0 set, so 2 becomes 3.
 */
public final class SummaryListInvoker implements o {
    public final k_2 modifier;
    public final long color;
    public final List items;
    public final int changed;
    public final int defaults;

    public SummaryListInvoker(k_2 modifier, long color, List items, int changed, int defaults) {
        this.modifier = modifier;
        this.color = color;
        this.items = items;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        S0.o composer = (S0.o) composerObj;
        ((Integer) changedObj).getClass();
        BadgesUiKt.LabelRow(this.modifier, this.color, this.items, composer, PermissionEffects.spreadBits(this.changed | 1), this.defaults);
        return F_2.a;
    }
}
