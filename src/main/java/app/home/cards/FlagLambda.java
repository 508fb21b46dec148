/*
 * Re-runs showSessionsTitle with the stored flag on each invoke.
 */
package app.home.cards;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagLambda implements Function2 {
    public final boolean enabled;
    public final int flags;

    /**
     * The parameter named title is stored as enabled and passed as the first argument of
     * showSessionsTitle.
     */
    public FlagLambda(boolean title, int flags) {
        this.enabled = title;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        // flags | 1 sets bit 0 of the mask, so flags 0 becomes 1 and flags 6 becomes 7.
        SessionScreens.showSessionsTitle(this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
