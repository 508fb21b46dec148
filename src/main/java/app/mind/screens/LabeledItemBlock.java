package app.mind.screens;

import SJ.F_2;

import h1.k_2;

import function.o;

/**
 * Replays LabeledItem and, unlike several sibling blocks, keeps the caller's changed value.
 */
public final class LabeledItemBlock implements o {
    public final k_2 $modifier;
    public final String $subtitle;
    public final String $title;
    public final int $$changed;

    public LabeledItemBlock(k_2 modifier, String title, String subtitle, int changed) {
        this.$modifier = modifier;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        S0.o composer = (S0.o) composerObject;
        ((Number) changedObject).intValue();
        // The stored changed value is ORed with 1 before h_2.j.
        int access$updateChangedFlags = Bp.h_2.j(this.$$changed | 1);
        MindScreens.LabeledItem(this.$modifier, this.$title, this.$subtitle, composer, access$updateChangedFlags);
        return F_2.a;
    }
}
