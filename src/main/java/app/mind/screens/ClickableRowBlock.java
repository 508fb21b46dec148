package app.mind.screens;

import SJ.F_2;

import function.o;

import kotlin.jvm.functions.Function0;

import n0.H0_2;

import rL.D_2;

import y0.b_2;

/**
 * Replays ClickableRow with the captured lambda, title, scope, modifier and action. The
 * constructor's changed value is not kept.
 */
public final class ClickableRowBlock implements o {
    public final b_2 $composeLambda;
    public final Function0 $contentAction;
    public final D_2 $coroutineScope;
    public final H0_2 $titleModifier;
    public final String $titleText;

    public ClickableRowBlock(b_2 composeLambda, String titleText, D_2 coroutineScope, H0_2 titleModifier, Function0 contentAction, int changed) {
        this.$composeLambda = composeLambda;
        this.$titleText = titleText;
        this.$coroutineScope = coroutineScope;
        this.$titleModifier = titleModifier;
        this.$contentAction = contentAction;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        S0.o composer = (S0.o) composerObject;
        ((Number) changedObject).intValue();
        // The flags come from the constant 1, independent of changedObject.
        int access$updateChangedFlags = Bp.h_2.j(1);
        MindScreens.ClickableRow(this.$composeLambda, this.$titleText, this.$coroutineScope, this.$titleModifier, this.$contentAction, composer, access$updateChangedFlags);
        return F_2.a;
    }
}
