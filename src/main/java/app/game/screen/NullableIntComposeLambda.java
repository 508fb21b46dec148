package app.game.screen;

public final class NullableIntComposeLambda implements iK.o {
    public final int first;
    public final Integer nullable;
    public final boolean flag;
    public final int second;

    /**
     * Fields map by position. normalizedValue becomes second, and position becomes nullable, which
     * may be null.
     */
    public NullableIntComposeLambda(int label, int normalizedValue, int end, Integer position, boolean isAnimating) {
        this.first = label;
        this.second = normalizedValue;
        this.nullable = position;
        this.flag = isAnimating;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).getClass();
        // The argument order differs from the field order. The j(1) value comes third, before
        // composer.
        ResultCardKt.ResultValueText(this.first, this.second, Bp.h_2.j(1), composer, this.nullable, this.flag);
        return SJ.F_2.a;
    }
}
