/*
 * Stores the modifier, page progress, title and click callback for one onboarding page, and when
 * invoked with a composer calls OnboardingScreenKt.OnboardingPageContent with them in the same
 * order, followed by the composer and fresh flags.
 */
package app.onboarding.closures;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.domain.onboarding.Progress;

import kotlin.jvm.functions.Function0;

public final class OnboardingItemLambda implements Function2 {
    public final Modifier modifier;
    public final Progress page;
    public final String title;
    public final Function0 onClick;

    public OnboardingItemLambda(Modifier modifier, Progress page, String title, Function0 onClick, int changed) {
        this.modifier = modifier;
        this.page = page;
        this.title = title;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int intValue = ((Integer)changedArg).intValue();
        // Flags are built from the constant 1, giving the call only bit 0, the force bit, before
        // updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        OnboardingScreenKt.OnboardingPageContent(this.modifier, this.page, this.title, this.onClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
