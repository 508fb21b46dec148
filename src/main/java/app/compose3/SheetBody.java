package app.compose3;

import Bp.h_2;

import runtime.Composer;

import results.Unit;

import function.Function1;
import function.Function2;

import java.util.List;

/**
 * Forwards to GetStartedSectionsKt.showContent. The constructor takes its arguments in the reverse
 * of that call's order and does not store changed.
 */
public final class SheetBody implements Function2 {

    public final boolean expanded;

    public final List items;

    public final Function1 onItemSelected;

    public SheetBody(int changed, Function1 onItemSelected, List items, boolean expanded) {
        this.expanded = expanded;
        this.items = items;
        this.onItemSelected = onItemSelected;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags come from the constant 1 alone.
        int changedFlags = h_2.j(1);
        GetStartedSectionsKt.showContent(this.expanded, this.items, this.onItemSelected, composer, changedFlags);
        return Unit.a;
    }
}
