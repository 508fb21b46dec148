package app.onboarding.closures;

import SJ.F_2;

import kotlin.jvm.functions.Function0;

public final class CallbackTextLambda implements iK.o {
    public final String text;
    public final Function0 onClick;
    public final int changedFlags;

    public CallbackTextLambda(Function0 onClick, String text, int changedFlags) {
        this.text = text;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S0.o composer = (S0.o)composerArg;
        int intValue = ((Integer)changedArg).intValue();
        // These are the stored flags with bit 0 forced on. onClick precedes text, matching the
        // constructor.
        int changedFlags = Bp.h_2.j(this.changedFlags | 1);
        OnboardingScreenKt.VideoModal(this.onClick, this.text, composer, changedFlags);
        return F_2.a;
    }
}
