package app.sessionsetup;

public final class BooleanComposable implements iK.o {
    public final boolean $isPending;

    /**
     * The int argument is ignored.
     */
    public BooleanComposable(boolean $isPending, int unused) {
        this.$isPending = $isPending;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).getClass();
        // The value 7 is passed regardless of p2.
        LoadingIndicatorKt.LoadingIndicator(this.$isPending, (S0.o) p1, Bp.h_2.j(7));
        return SJ.F_2.a;
    }
}
