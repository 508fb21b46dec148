package app.mood.session;

import SJ.F_2;

public final class FieldContentLambda implements iK.o {
    public final h1.k_2 modifier;
    public final String label;
    public final String value;
    public final boolean inRange;
    public final int flags;

    /**
     * Unlike CardContentLambda, the trailing int is kept as flags and passed on.
     */
    public FieldContentLambda(final h1.k_2 modifier, final String label, final String value, final boolean inRange, final int n) {
        this.modifier = modifier;
        this.label = label;
        this.value = value;
        this.inRange = inRange;
        this.flags = n;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final S0.o composer = (S0.o)o;
        BannerKt.BannerTitle(this.modifier, this.label, this.value, this.inRange, composer, Bp.h_2.j(this.flags | 0x1));
        return F_2.a;
    }
}
