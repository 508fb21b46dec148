package weekly.report.components;

public final class IntParamLambda implements iK.o {
    public final int $sessionId;

    public IntParamLambda(final int i, final int i2) {
        this.$sessionId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        // Flags are always passed as j(1), whatever the constructor was given.
        SyteNixSessionKt.SessionTitle(this.$sessionId, composer, Bp.h_2.j(1));
        return SJ.F_2.a;
    }
}
