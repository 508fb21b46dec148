package activities;

import SJ.F_2;

public final class SpacedRowComposable implements iK.o {
    public final int first;
    public final int second;
    public final long color;

    /**
     * Argument order is first, second, changed, color.
     */
    public SpacedRowComposable(int first, int second, int changed, long color) {
        this.first = first;
        this.second = second;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).getClass();
        int changedBits = Bp.h_2.j(1);
        // showCounter takes the flags before the color.
        SectionCard.showCounter(this.first, this.second, changedBits, this.color, composer);
        return F_2.a;
    }
}
