package app.setup.ui;

import SJ.F_2;

import h1.Modifier2;

import com.talratix.guarda.dawn.onboarding.ui.setup.SetupState;

import kotlin.jvm.functions.Function0;

import ui.common.PermissionEffects;

/**
 * Fixed-shape wrapper that renders SetupScreen with the captured modifier, state and both
 * callbacks. Unlike its neighbours, it has no variant.
 */
public final class SetupStateLambda implements iK.o {
    public final Modifier2 scope;
    public final SetupState setupState;
    public final Function0 onNext;
    public final Function0 onSkip;

    /**
     * arrayLen is accepted but never stored or read.
     */
    public SetupStateLambda(Modifier2 scope, SetupState setupState, Function0 onNext, Function0 onSkip, int arrayLen) {
        this.scope = scope;
        this.setupState = setupState;
        this.onNext = onNext;
        this.onSkip = onSkip;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).getClass();
        int spreadBits = PermissionEffects.spreadBits(1);
        SetupScreenKt.SetupScreen(this.scope, this.setupState, this.onNext, this.onSkip, composer, spreadBits);
        return F_2.a;
    }
}
