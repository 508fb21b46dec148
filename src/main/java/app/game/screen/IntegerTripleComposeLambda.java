package app.game.screen;

public final class IntegerTripleComposeLambda implements iK.o {
    public final int first;
    public final int second;
    public final int third;
    public final Integer nullable;
    public final boolean flag;
    public final int count;
    public final int flags;
    public final int extra;

    /**
     * nullable may hold null. It is forwarded to ResultCard as it is.
     */
    public IntegerTripleComposeLambda(int checkX, int checkY, int checkZ, Integer checkValue, boolean touched, int dirty, int required, int optional) {
        this.first = checkX;
        this.second = checkY;
        this.third = checkZ;
        this.nullable = checkValue;
        this.flag = touched;
        this.count = dirty;
        this.flags = required;
        this.extra = optional;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).getClass();
        // flags has its low bit set before the call, so 0 becomes 1. extra is passed unchanged as
        // the last argument.
        ResultCardKt.ResultCard(this.first, this.second, this.third, this.nullable, this.flag, this.count, composer, Bp.h_2.j(this.flags | 1), this.extra);
        return SJ.F_2.a;
    }
}
