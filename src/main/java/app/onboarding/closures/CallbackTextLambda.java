/*
 * Keeps a callback, a text and the caller's changed flags, and when invoked with a composer passes
 * them to OnboardingScreenKt.VideoModal, returning Unit.
 */
package app.onboarding.closures;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class CallbackTextLambda implements Function2 {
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
        Composer composer = (Composer)composerArg;
        int intValue = ((Integer)changedArg).intValue();
        // The stored flags are kept and bit 0 is ORed in, so a stored 4 becomes 5 before
        // updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        OnboardingScreenKt.VideoModal(this.onClick, this.text, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
