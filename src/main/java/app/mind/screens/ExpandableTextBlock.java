package app.mind.screens;

import SJ.F_2;

import h1.k_2;

import function.o;

import y0.b_2;

/**
 * Replays ExpandableText with the captured modifier, lambda, text and archive flag. The changed
 * value is dropped and the flags come from 1.
 */
public final class ExpandableTextBlock implements o {
    public final boolean $canArchive;
    public final b_2 $composeLambda;
    public final k_2 $modifier;
    public final String $text;

    public ExpandableTextBlock(k_2 modifier, b_2 composeLambda, String text, boolean canArchive, int changed) {
        this.$modifier = modifier;
        this.$composeLambda = composeLambda;
        this.$text = text;
        this.$canArchive = canArchive;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        S0.o composer = (S0.o) composerObject;
        ((Number) changedObject).intValue();
        int access$updateChangedFlags = Bp.h_2.j(1);
        MindScreens.ExpandableText(this.$modifier, this.$composeLambda, this.$text, this.$canArchive, composer, access$updateChangedFlags);
        return F_2.a;
    }
}
