/*
 * Replays ReviewJourneyBottomSheet with a stored flag and three callbacks, forwarded in the order
 * the constructor received them.
 */
package app.home.cards;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ThreeCallbackLambda implements Function2 {
    public final boolean enabled;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Function0 onThird;

    /**
     * changed is not stored, and invoke always passes updateChangedFlags(1).
     */
    public ThreeCallbackLambda(boolean enabled, Function0 onFirst, Function0 onSecond, Function0 onThird, int changed) {
        this.enabled = enabled;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The Composer comes fresh from each invoke, while the stored values are reused unchanged.
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        ReviewJourneyScreenKt.ReviewJourneyBottomSheet(this.enabled, this.onFirst, this.onSecond, this.onThird, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
