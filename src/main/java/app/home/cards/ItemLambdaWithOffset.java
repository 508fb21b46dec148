/*
 * Replays one SessionPerformanceCard call with the six stored values and a derived mask. Compose
 * supplies only the Composer, and the Integer argument matters only for its cast.
 */
package app.home.cards;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.sections.SessionPerformance;
import function.Function3;

public final class ItemLambdaWithOffset implements Function2 {
    public final int count;
    public final SessionPerformance item;
    public final boolean enabled;
    public final boolean flag;
    public final Function3 callback;
    public final Function2 content;
    /**
     * Used as the changed mask for the card. invoke passes offset | 1 through updateChangedFlags,
     * so offset 2 becomes 3 and offset 3 stays 3.
     */
    public final int offset;

    public ItemLambdaWithOffset(int count, SessionPerformance item, boolean enabled, boolean flag, Function3 callback, Function2 content, int offset) {
        this.count = count;
        this.item = item;
        this.enabled = enabled;
        this.flag = flag;
        this.callback = callback;
        this.content = content;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        SessionPerformanceScreenKt.SessionPerformanceCard(this.count, this.item, this.enabled, this.flag, this.callback, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.offset | 1));
        return Unit.INSTANCE;
    }
}
