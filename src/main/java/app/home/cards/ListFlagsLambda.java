/*
 * Replays a SessionPerformanceList call with the stored list, three flags, callback and content.
 * Each invoke forwards them unchanged with a mask of updateChangedFlags(1), whatever changed value
 * the constructor received.
 */
package app.home.cards;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import function.Function3;
import java.util.List;

public final class ListFlagsLambda implements Function2 {
    /**
     * The same List reference is passed on every replay, because the constructor stores the
     * reference it was given.
     */
    public final List items;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final boolean flagThree;
    public final Function3 callback;
    public final Function2 content;

    public ListFlagsLambda(List items, boolean flagOne, boolean flagTwo, boolean flagThree, Function3 callback, Function2 content, int changed) {
        this.items = items;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.flagThree = flagThree;
        this.callback = callback;
        this.content = content;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        SessionPerformanceScreenKt.SessionPerformanceList(this.items, this.flagOne, this.flagTwo, this.flagThree, this.callback, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
