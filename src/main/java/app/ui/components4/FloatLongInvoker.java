package app.ui.components4;

/**
 * Replays ScreenSizeKt.ScreenSizedBox, which takes the float first and the modifier last.
 */
public final class FloatLongInvoker implements iK.o {
    public final int $$changed;
    public final long $blockPadding;
    public final h1.k_2 $modifier;
    public final float $playSpeed;

    public FloatLongInvoker(float f, int n, int n2, long l, h1.k_2 modifier) {
        this.$modifier = modifier;
        this.$blockPadding = l;
        this.$playSpeed = f;
        this.$$changed = n2;
    }

    public final void invoke(S0.o composer, int n) {
        // The change flags are fixed for this call site.
        n = Bp.h_2.j(385);
        // $$changed, filled from the constructor's second int, is passed as the second flag
        // argument.
        ScreenSizeKt.ScreenSizedBox(this.$playSpeed, n, this.$$changed, this.$blockPadding, composer, this.$modifier);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        this.invoke((S0.o)object, ((Number)object2).intValue());
        return SJ.F_2.a;
    }
}
