package app.ui.components4;

/**
 * Replays ToastKt2.ShowToast with the stored modifier, text and two long values.
 */
public final class StringColorInvoker implements iK.o {
    public final int $$changed;
    public final int $$default;
    public final long $backgroundColor;
    public final long $padding;
    public final h1.k_2 $modifier;
    public final String $text;

    public StringColorInvoker(h1.k_2 modifier, String string, long l, long l2, int n, int n2) {
        this.$modifier = modifier;
        this.$text = string;
        this.$backgroundColor = l;
        this.$padding = l2;
        this.$$changed = n;
        this.$$default = n2;
    }

    public final void invoke(S0.o composer, int n) {
        // The incoming int is unused. $$changed gets bit 0 set, and $$default passes unchanged.
        n = Bp.h_2.j(this.$$changed | 1);
        ToastKt2.ShowToast(this.$modifier, this.$text, this.$backgroundColor, this.$padding, composer, n, this.$$default);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        this.invoke((S0.o)object, ((Number)object2).intValue());
        return SJ.F_2.a;
    }
}
