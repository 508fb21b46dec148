/*
 * Captures a modifier, a click callback and an enabled flag, and when invoked with a composer
 * calls OnboardingScreenKt.OnboardingBottomBar with them, returning Unit.
 */
package app.onboarding.closures;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ActionModifierLambda implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final Function0 onClick;

    public ActionModifierLambda(int changed, Modifier modifier, Function0 onClick, boolean enabled) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int intValue = ((Integer)changedArg).intValue();
        // Flags are built from the constant 1 rather than from any captured value, so the call
        // gets only bit 0, the force bit, before updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Argument order differs from the fields: flags first, then composer, modifier, callback
        // and enabled.
        OnboardingScreenKt.OnboardingBottomBar(changedFlags, composer, this.modifier, this.onClick, this.enabled);
        return Unit.INSTANCE;
    }
}
