/*
 * Captures a count, a list and flags, and calls StarRatingKt.ItemList with them on the given
 * Composer.
 */
package app.ui.components4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.List;


public final class ListItemsComposable implements Function2 {
    public final int changed;
    public final List items;
    public final int count;

    /**
     * The parameter order is count, flags, list; the list comes last even though ItemList takes it
     * second.
     */
    public ListItemsComposable(int i2, int i3, List list) {
        this.count = i2;
        this.items = list;
        this.changed = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags gain their lowest bit, so 2 becomes 3.
        StarRatingKt.ItemList(this.count, this.items, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
