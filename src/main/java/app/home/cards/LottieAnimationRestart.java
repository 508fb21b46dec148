/*
 * Keeps a Modifier and a boolean and, when invoked with a Composer and an Integer, calls
 * ActivitiesScreenKt.LottieAnimationView with them again.
 */
package app.home.cards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class LottieAnimationRestart implements Function2 {
    public final Modifier state;
    public final boolean enabled;

    /**
     * The trailing int is discarded. LottieAnimationView always receives RecomposeScopeImplKt.updateChangedFlags(1) as its flags.
     */
    public LottieAnimationRestart(Modifier state, boolean enabled, int unused) {
        this.state = state;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        Composer composer = (Composer) firstArg;
        ((Integer) secondArg).getClass();
        int spreadFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The Modifier goes first and the boolean second, as captured; the Integer above is
        // unboxed only as a type check.
        ActivitiesScreenKt.LottieAnimationView(state, enabled, composer, spreadFlags);
        return Unit.INSTANCE;
    }
}
