/*
 * On a true argument, calls InputCodeFieldsKt.clearCodeAt on the stored list with the index just
 * before the stored ordinal. A false argument does nothing.
 */
package app.codeinput;

import kotlin.Unit;
import function.Function1;

import java.util.List;


public final class DecrementIndexOnTrue implements Function1 {
    public final List $items;
    public final int $ordinal;

    public DecrementIndexOnTrue(int i, List list) {
        this.$ordinal = i;
        this.$items = list;
    }

    @Override // function.Function1
    public final Object invoke(Object p1) {
        return invoke(((Boolean) p1).booleanValue());
    }

    public final Unit invoke(boolean it) {
        if (it) {
            int index = this.$ordinal;
            // Ordinal 3 clears index 2. Ordinal 0 has no earlier index, so it is skipped.
            if (index > 0) {
                InputCodeFieldsKt.clearCodeAt(index - 1, this.$items);
            }
        }
        return Unit.INSTANCE;
    }
}
