package app.search.ui;

import SJ.F_2;

import function.o;

public final class StatusTextComposable implements o {
    public final long color;
    public final Integer icon;
    public final String text;
    public final int mask;

    /**
     * The changed argument is not stored.
     */
    public StatusTextComposable(long color, Integer icon, String text, int changed, int mask) {
        this.color = color;
        this.icon = icon;
        this.text = text;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).getClass();
        // j always receives 1, whatever changed was.
        int updatedFlags = Bp.h_2.j(1);
        SearchLabelsKt.LabelText(this.color, this.icon, this.text, composer, updatedFlags, this.mask);
        return F_2.a;
    }
}
