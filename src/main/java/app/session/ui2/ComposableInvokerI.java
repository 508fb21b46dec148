package app.session.ui2;

public final class ComposableInvokerI implements iK.o {
    public final boolean $isExpanded;
    public final boolean $enabled;
    public final int $$changed;

    /**
     * The constructor takes changed first, but the call passes isExpanded and then enabled, so
     * keep these orders aligned.
     */
    public ComposableInvokerI(int changed, boolean isExpanded, boolean enabled) {
        this.$isExpanded = isExpanded;
        this.$enabled = enabled;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Number) p2).intValue();
        // The captured changed value is used with bit 0 forced on.
        int flags = Bp.h_2.j(this.$$changed | 1);
        ExerciseHistoryResultsCard.ChartToggle(this.$isExpanded, this.$enabled, composer, flags);
        return SJ.F_2.a;
    }
}
