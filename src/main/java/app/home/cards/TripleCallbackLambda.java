/*
 * Replays showGoSession with a stored GoSession, a flag and three callbacks each time Compose
 * calls it with a Composer.
 */
package app.home.cards;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.sections.GoSession;
import kotlin.jvm.functions.Function0;

public final class TripleCallbackLambda implements Function2 {
    public final GoSession item;
    public final boolean enabled;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Function0 onThird;

    /**
     * changed is dropped, and the three callbacks are forwarded in the order given here.
     */
    public TripleCallbackLambda(GoSession goSession, boolean enabled, Function0 onFirst, Function0 onSecond, Function0 onThird, int changed) {
        this.item = goSession;
        this.enabled = enabled;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        // The Integer argument is unboxed only for its cast, and the mask is fixed at
        // updateChangedFlags(1).
        SessionScreens.showGoSession(this.item, this.enabled, this.onFirst, this.onSecond, this.onThird, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
