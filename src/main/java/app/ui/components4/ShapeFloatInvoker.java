package app.ui.components4;

/**
 * Replays DividerSpacing.BorderedBox with a composable lambda, a clip flag, a long and a float.
 */
public final class ShapeFloatInvoker implements iK.o {
    public final float $backgroundColor;
    public final a1.i_2 $borderPaint;
    public final boolean $clip;
    public final long $textColor;

    public ShapeFloatInvoker(a1.i_2 composableLambda, boolean bl, long l, float f, int n) {
        this.$borderPaint = composableLambda;
        this.$clip = bl;
        this.$textColor = l;
        this.$backgroundColor = f;
    }

    public final void invoke(S0.o composer, int n) {
        // The change flags are fixed for this call site.
        n = Bp.h_2.j(7);
        // Arguments go in constructor order: lambda, boolean, long, float.
        DividerSpacing.BorderedBox(this.$borderPaint, this.$clip, this.$textColor, this.$backgroundColor, composer, n);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        this.invoke((S0.o)object, ((Number)object2).intValue());
        return SJ.F_2.a;
    }
}
