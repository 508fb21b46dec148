/*
 * Holds the arguments for one SessionPerformanceDetails call and replays them whenever Compose
 * invokes it with a Composer and an Integer. Each replay passes the same stored count, content,
 * item and flag.
 */
package app.home.cards;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.sections.SessionPerformance;

public final class ActionWithFlagLambda implements Function2 {
    public final int count;
    public final Function2 content;
    public final SessionPerformance item;
    public final boolean flag;

    public ActionWithFlagLambda(int count, Function2 content, SessionPerformance performancePlayItem, boolean flag, int changed) {
        this.count = count;
        this.content = content;
        this.item = performancePlayItem;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        SessionPerformanceScreenKt.SessionPerformanceDetails(this.count, this.content, this.item, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
