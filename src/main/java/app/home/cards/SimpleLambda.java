/*
 * Replays showPlusSign with a stored count.
 */
package app.home.cards;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SimpleLambda implements Function2 {
    public final int count;

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        CalendarComponents.showPlusSign(this.count, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }

    /**
     * Only count is kept, and invoke always passes updateChangedFlags(1) as the mask.
     */
    public SimpleLambda(int count, int changed) {
        this.count = count;
    }
}
