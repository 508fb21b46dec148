package app.ui.components4;

/**
 * Replays TextBlock.showText with the stored modifier, long, text style, floats, index, value and
 * string.
 */
public final class StringFloatInvoker implements iK.o {
    public final float $icon;
    public final int $index;
    public final h1.k_2 $modifier;
    public final float $max;
    public final n1.I_2 $offset;
    public final String $progress;
    public final n1.i0_2 $progress1;
    public final long $status;
    public final int $$changed;
    public final int $$default;

    /**
     * Constructor order equals the showText argument order, so the two must change together.
     */
    public StringFloatInvoker(h1.k_2 modifier, long l, n1.i0_2 textStyle, float f, int n, float f2, n1.I_2 value, String string, int n2, int n3) {
        this.$modifier = modifier;
        this.$status = l;
        this.$progress1 = textStyle;
        this.$max = f;
        this.$index = n;
        this.$icon = f2;
        this.$offset = value;
        this.$progress = string;
        this.$$changed = n2;
        this.$$default = n3;
    }

    public final void invoke(S0.o composer, int n) {
        // The incoming int is unused. $$changed gets bit 0 set, and $$default passes unchanged.
        n = Bp.h_2.j(this.$$changed | 1);
        TextBlock.showText(this.$modifier, this.$status, this.$progress1, this.$max, this.$index, this.$icon, this.$offset, this.$progress, composer, n, this.$$default);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        this.invoke((S0.o)object, ((Number)object2).intValue());
        return SJ.F_2.a;
    }
}
