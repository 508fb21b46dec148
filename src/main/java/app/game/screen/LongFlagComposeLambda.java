package app.game.screen;

public final class LongFlagComposeLambda implements iK.o {
    public final h1.k_2 state;
    public final int count;
    public final boolean flag;
    public final long duration;

    public LongFlagComposeLambda(h1.k_2 field, int message, boolean condition, long createdAt, int access) {
        this.state = field;
        this.count = message;
        this.flag = condition;
        this.duration = createdAt;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).getClass();
        // The value after composer is always j(1). duration comes from createdAt.
        GameScreens.SegmentedBar(this.state, this.count, this.flag, this.duration, composer, Bp.h_2.j(1));
        return SJ.F_2.a;
    }
}
