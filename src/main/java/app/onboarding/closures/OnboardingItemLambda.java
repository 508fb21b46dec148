package app.onboarding.closures;

import SJ.F_2;

import com.talratix.guarda.domain.onboarding.Progress;

import kotlin.jvm.functions.Function0;

public final class OnboardingItemLambda implements iK.o {
    public final h1.k_2 modifier;
    public final Progress page;
    public final String title;
    public final Function0 onClick;

    /**
     * Only modifier, page, title and onClick are kept; the trailing int is not.
     */
    public OnboardingItemLambda(h1.k_2 modifier, Progress page, String title, Function0 onClick, int changed) {
        this.modifier = modifier;
        this.page = page;
        this.title = title;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S0.o composer = (S0.o)composerArg;
        int intValue = ((Integer)changedArg).intValue();
        // Only bit 0 is set, and no flags from construction are forwarded.
        int changedFlags = Bp.h_2.j(1);
        OnboardingScreenKt.OnboardingPageContent(this.modifier, this.page, this.title, this.onClick, composer, changedFlags);
        return F_2.a;
    }
}
