package app.session.ui2;

public final class ComposableInvokerS implements iK.o {
    public final int $value;
    public final int $$changed;

    /**
     * Keeps changed so that flags can be built from it.
     */
    public ComposableInvokerS(int value, int changed) {
        this.$value = value;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Number) p2).intValue();
        // Flags use the captured changed value with bit 0 forced on.
        int flags = Bp.h_2.j(this.$$changed | 1);
        ExerciseSessionDetailsKt.SetCount(this.$value, composer, flags);
        return SJ.F_2.a;
    }
}
