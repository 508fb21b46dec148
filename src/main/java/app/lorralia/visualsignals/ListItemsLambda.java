package app.lorralia.visualsignals;

import SJ.F_2;

import java.util.List;

/**
 * Calls showItemList; flags goes in as the first argument, not as the changed value.
 */
public final class ListItemsLambda implements iK.o {
    public final h1.k_2 state;
    public final int flags;
    public final List items;
    public ListItemsLambda(int flags, int changed, h1.k_2 modifier, List items) {
        this.state = modifier;
        this.flags = flags;
        this.items = items;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Integer) p2).intValue();
        h1.k_2 modifier = this.state;
        int flags = this.flags;
        List items = this.items;
        // Built from a constant; the constructor's changed argument is dropped.
        int changed = Bp.h_2.j(7);
        ChipListKt.showItemList(flags, changed, composer, modifier, items);
        return F_2.a;
    }
}
