package app.onboarding.closures;

import SJ.F_2;

import kotlin.jvm.functions.Function0;

public final class ActionModifierLambda implements iK.o {
    public final h1.k_2 modifier;
    public final boolean enabled;
    public final Function0 onClick;

    public ActionModifierLambda(int changed, h1.k_2 modifier, Function0 onClick, boolean enabled) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S0.o composer = (S0.o)composerArg;
        int intValue = ((Integer)changedArg).intValue();
        int changedFlags = Bp.h_2.j(1);
        // OnboardingBottomBar takes the flag value first and enabled last, an order that differs
        // from both the constructor and the fields.
        OnboardingScreenKt.OnboardingBottomBar(changedFlags, composer, this.modifier, this.onClick, this.enabled);
        return F_2.a;
    }
}
