package app.onboarding.closures;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.onboarding.ui.OnboardingUiState;

import kotlin.jvm.functions.Function0;

public final class OnboardingFlowLambda implements Function2 {
    public final OnboardingUiState viewModel;
    public final uL.f_2 state;
    public final Function1 onEvent;
    public final Function0 onBack;
    public final Function0 onNext;
    public final Function1 onSkip;
    public final Function2 header;
    public final Function2 footer;
    public final Function0 onDone;

    /**
     * The three Function0 and two Function1 parameters sit among the others, and the trailing int is
     * not kept. Swapping onBack, onNext or onDone, or onEvent and onSkip, compiles silently, so
     * keep the order that OnboardingScreen expects.
     */
    public OnboardingFlowLambda(OnboardingUiState viewModel, uL.f_2 state, Function1 onEvent, Function0 onBack, Function0 onNext, Function1 onSkip, Function2 header, Function2 footer, Function0 onDone, int changed) {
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
        Composer composer = (Composer)composerArg;
        int intValue = ((Integer)changedArg).intValue();
        // Only bit 0 is set before the call.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        OnboardingScreenKt.OnboardingScreen(this.viewModel, this.state, this.onEvent, this.onBack, this.onNext, this.onSkip, this.header, this.footer, this.onDone, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
