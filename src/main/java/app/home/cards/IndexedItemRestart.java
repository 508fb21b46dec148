package app.home.cards;

import app.sections.Step;

public final class IndexedItemRestart implements iK.o {
    public final int first;
    public final int second;
    public final Step action;

    /**
     * The trailing int is discarded; first and second go to showIndexedItem in that order.
     */
    public IndexedItemRestart(int first, int second, Step action, int unused) {
        this.first = first;
        this.second = second;
        this.action = action;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        S0.o composer = (S0.o) firstArg;
        ((Integer) secondArg).getClass();
        // Flags are always Bp.h_2.j(1).
        int spreadFlags = Bp.h_2.j(1);
        ListScreenKt.showIndexedItem(first, second, action, composer, spreadFlags);
        return SJ.F_2.a;
    }
}
