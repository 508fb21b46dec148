package app.onboarding.closures;

import SJ.F_2;

import com.talratix.guarda.onboarding.ui.OnboardingUiState;

import kotlin.jvm.functions.Function0;

public final class OnboardingFlowLambda implements iK.o {
    public final OnboardingUiState viewModel;
    public final uL.f_2 state;
    public final iK.k_2 onEvent;
    public final Function0 onBack;
    public final Function0 onNext;
    public final iK.k_2 onSkip;
    public final iK.o header;
    public final iK.o footer;
    public final Function0 onDone;

    /**
     * The three Function0 and two iK.k_2 parameters sit among the others, and the trailing int is
     * not kept. Swapping onBack, onNext or onDone, or onEvent and onSkip, compiles silently, so
     * keep the order that OnboardingScreen expects.
     */
    public OnboardingFlowLambda(OnboardingUiState viewModel, uL.f_2 state, iK.k_2 onEvent, Function0 onBack, Function0 onNext, iK.k_2 onSkip, iK.o header, iK.o footer, Function0 onDone, int changed) {
        this.viewModel = viewModel;
        this.state = state;
        this.onEvent = onEvent;
        this.onBack = onBack;
        this.onNext = onNext;
        this.onSkip = onSkip;
        this.header = header;
        this.footer = footer;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S0.o composer = (S0.o)composerArg;
        int intValue = ((Integer)changedArg).intValue();
        // Only bit 0 is set before the call.
        int changedFlags = Bp.h_2.j(1);
        OnboardingScreenKt.OnboardingScreen(this.viewModel, this.state, this.onEvent, this.onBack, this.onNext, this.onSkip, this.header, this.footer, this.onDone, composer, changedFlags);
        return F_2.a;
    }
}
