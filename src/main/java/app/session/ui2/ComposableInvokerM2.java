package app.session.ui2;

public final class ComposableInvokerM2 implements iK.o {
    public final String $videoTitle;
    public final int $$changed;

    public ComposableInvokerM2(String videoTitle, int changed) {
        this.$videoTitle = videoTitle;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Number) p2).intValue();
        // Flags use the captured changed value with bit 0 set. For example, 2 becomes 3.
        int flags = Bp.h_2.j(this.$$changed | 1);
        ExerciseHistoryCardsKt.showVideoTitle(this.$videoTitle, composer, flags);
        return SJ.F_2.a;
    }
}
