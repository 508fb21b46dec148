package app.torbeto.ui;

import S0.t0_2;

import kotlin.jvm.functions.Function0;

/**
 * Same shape as ScopeLaunchAction, but it builds a TextUpdateEffectAlt from the same captures.
 */
public final class ScopeLaunchAction2 implements Function0 {

    // Lambda capture variables: two state holders and a key
    public final t0_2 stateA;
    public final t0_2 stateB;
    public final String key;

    // Coroutine scope the effect is launched in
    public final rL.D_2 scope;

    public ScopeLaunchAction2(t0_2 stateA, t0_2 stateB, String key, rL.D_2 scope) {
        this.scope = scope;
        this.stateA = stateA;
        this.stateB = stateB;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        // Launch the text update effect in the captured scope
        TextUpdateEffectAlt animationEffect = new TextUpdateEffectAlt(
                this.stateA, this.stateB, this.key, null);

        // Every invoke hands a new effect to the captured scope, so repeated invokes each start
        // their own effect.
        rL.f_2.c(this.scope, null, null, animationEffect, 3);

        return SJ.F_2.a;
    }
}
