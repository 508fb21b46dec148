package app.orders.status;

import app.orders.status.ItemListKt;

import java.util.List;

public final class ListLambda implements iK.o {
    public final int kind;
    public final h1.k_2 modifier;
    public final List items;

    /**
     * Kind comes from the second int. The list is passed on as captured.
     */
    public ListLambda(int i, int i2, h1.k_2 modifier, List items) {
        this.kind = i2;
        this.modifier = modifier;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).getClass();
        // Kind 0 draws the order item list and every other kind the generic item list. Both pass
        // flags from the constant 7.
        switch (kind) {
            case 0:
                int updateChangedFlags = Bp.h_2.j(7);
                OrderItemsKt.OrderItemList(this.modifier, this.items, composer, updateChangedFlags);
                return SJ.F_2.a;
            default:
                int updateChangedFlags2 = Bp.h_2.j(7);
                ItemListKt.ItemList(this.modifier, this.items, composer, updateChangedFlags2);
                return SJ.F_2.a;
        }
    }
}
