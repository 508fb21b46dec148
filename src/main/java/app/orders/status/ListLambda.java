/*
 * Renders a list of items with the captured modifier, using OrderItemList for kind 0 and ItemList
 * for any other kind. The composer cast and the Integer check run before the switch, so both
 * branches share them, and both pass the same fixed flags.
 */
package app.orders.status;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.orders.status.ItemListKt;

import java.util.List;

public final class ListLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final List items;

    /**
     * The first int is not stored; kind comes from the second.
     */
    public ListLambda(int i, int i2, Modifier modifier, List items) {
        this.kind = i2;
        this.modifier = modifier;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
                OrderItemsKt.OrderItemList(this.modifier, this.items, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(7);
                ItemListKt.ItemList(this.modifier, this.items, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
