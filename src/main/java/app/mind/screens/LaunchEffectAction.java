package app.mind.screens;

import SJ.F_2;

import kotlin.jvm.functions.Function0;

import n0.H0_2;

import rL.D_2;

import y0.b_2;

/**
 * Each invoke creates a new AdvanceIntroProgress from the captured values. It hands that to
 * rL.f_2.c together with the captured scope.
 */
public final class LaunchEffectAction implements Function0 {
    public final H0_2 $action;
    public final b_2 $composeLambda;
    public final Function0 $clickableModifier;
    public final D_2 $coroutineScope;

    public LaunchEffectAction(D_2 coroutineScope, b_2 composeLambda, Function0 clickableModifier, H0_2 action) {
        this.$coroutineScope = coroutineScope;
        this.$composeLambda = composeLambda;
        this.$clickableModifier = clickableModifier;
        this.$action = action;
    }

    @Override
    public final Object invoke() {
        D_2 coroutineScope = this.$coroutineScope;
        AdvanceIntroProgress coroutineFunction = new AdvanceIntroProgress(this.$composeLambda, this.$clickableModifier, this.$action, null);
        int defaultMask = 3;
        rL.f_2.c(coroutineScope, null, null, coroutineFunction, defaultMask);
        return F_2.a;
    }
}
