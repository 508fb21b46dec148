/*
 * Re-invokes ListScreenKt.showIndexedItem with two captured ints and a Step, on the Composer
 * passed as the first invoke argument.
 */
package app.home.cards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.sections.Step;

public final class IndexedItemRestart implements Function2 {
    public final int first;
    public final int second;
    public final Step action;

    /**
     * The trailing int is dropped. The two ints keep their order into showIndexedItem, first then
     * second, followed by the Step.
     */
    public IndexedItemRestart(int first, int second, Step action, int unused) {
        this.first = first;
        this.second = second;
        this.action = action;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        Composer composer = (Composer) firstArg;
        ((Integer) secondArg).getClass();
        // Flags are always RecomposeScopeImplKt.updateChangedFlags(1).
        int spreadFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ListScreenKt.showIndexedItem(first, second, action, composer, spreadFlags);
        return Unit.INSTANCE;
    }
}
