/*
 * Replays SessionStats with three stored ints and a SessionType on each invoke.
 */
package app.home.cards;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.session.logic.domain.SessionType;

public final class SessionTypeLambda implements Function2 {
    public final int first;
    public final int second;
    public final int third;
    public final SessionType sessionType;

    /**
     * first, second and third keep the positions given here and reach SessionStats in that order.
     * changed is not stored.
     */
    public SessionTypeLambda(int first, int second, int third, SessionType sessionType, int changed) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.sessionType = sessionType;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        // The Integer argument is unboxed only for its cast, so it must be a non-null Integer.
        SessionPerformanceScreenKt.SessionStats(this.first, this.second, this.third, this.sessionType, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
