/*
 * Action that calls InputCodeFieldsKt.clearCodeAt on the stored list with an index derived from
 * the stored ordinal and size.
 */
package app.codeinput;

import kotlin.Unit;
import java.util.List;

import kotlin.jvm.functions.Function0;


public final class NextItemAction implements Function0 {
    public final List $items;
    public final int $ordinal;
    public final int $size;

    public NextItemAction(int i, int i2, List list) {
        this.$items = list;
        this.$ordinal = i;
        this.$size = i2;
    }

    /**
     * Ordinal 2 with size 5 passes 3. Ordinal 5 with size 5 passes 5 itself rather than 6.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // Moves to the next index unless already at the last one
        InputCodeFieldsKt.clearCodeAt(this.$ordinal != this.$size ? this.$ordinal + 1 : this.$size, this.$items);
        return Unit.INSTANCE;
    }
}
