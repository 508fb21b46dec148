package app.ui.components4;

/**
 * Replays ProgressIndicatorKt.ProgressIndicator, which takes the int and both flag words first and
 * the modifier last.
 */
public final class IntLongInvoker implements iK.o {
    public final int $color;
    public final h1.k_2 $modifier;
    public final long $time;
    public final long $timeCoord;
    public final int $$changed;
    public final int $$default;

    public IntLongInvoker(int n, int n2, int n3, long l, long l2, h1.k_2 modifier) {
        this.$modifier = modifier;
        this.$color = n;
        this.$time = l;
        this.$timeCoord = l2;
        this.$$changed = n2;
        this.$$default = n3;
    }

    public final void invoke(S0.o composer, int n) {
        // The incoming int is unused. $$changed gets bit 0 set, and $$default passes unchanged.
        n = Bp.h_2.j(this.$$changed | 1);
        ProgressIndicatorKt.ProgressIndicator(this.$color, n, this.$$default, this.$time, this.$timeCoord, composer, this.$modifier);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        this.invoke((S0.o)object, ((Number)object2).intValue());
        return SJ.F_2.a;
    }
}
