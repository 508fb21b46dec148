package app.pin.compose;

import SJ.F_2;

public final class ContentSlot implements iK.o {
    public final int index;

    /**
     * The second argument is ignored.
     */
    public ContentSlot(int index, int i) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).getClass();
        // Always forwards flags built from 1, whatever the caller passed.
        int changed = Bp.h_2.j(1);
        KeepPtCardKt.showKeepPtCardCaption(this.index, composer, changed);
        return F_2.a;
    }
}
