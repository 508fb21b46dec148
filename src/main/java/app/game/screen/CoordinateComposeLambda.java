package app.game.screen;

public final class CoordinateComposeLambda implements iK.o {
    public final int x;
    public final int y;

    public CoordinateComposeLambda(int x, int y, int changed) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).getClass();
        // composer sits between x and y here. The last value is always j(1).
        GameScreens.CounterBar(this.x, composer, this.y, Bp.h_2.j(1));
        return SJ.F_2.a;
    }
}
