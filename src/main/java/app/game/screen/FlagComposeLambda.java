package app.game.screen;

public final class FlagComposeLambda implements iK.o {
    public final boolean flag;
    public final int flags;

    /**
     * isMovingBackward is stored as flags.
     */
    public FlagComposeLambda(boolean isMovingForward, int isMovingBackward) {
        this.flag = isMovingForward;
        this.flags = isMovingBackward;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).intValue();
        // flags has its low bit set, so 0 becomes 1 and 1 stays 1.
        GameLayoutKt.LottieLoader(this.flag, composer, Bp.h_2.j(this.flags | 1));
        return SJ.F_2.a;
    }
}
