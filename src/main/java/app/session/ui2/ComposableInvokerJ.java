package app.session.ui2;

public final class ComposableInvokerJ implements iK.o {
    public final double $percentage;

    /**
     * changed is ignored, so flags always come from 1 alone.
     */
    public ComposableInvokerJ(double percentage, int changed) {
        this.$percentage = percentage;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Number) p2).intValue();
        int flags = Bp.h_2.j(1);
        // The percentage is forwarded exactly as captured.
        ExerciseHistoryResultsCard.PercentageText(this.$percentage, composer, flags);
        return SJ.F_2.a;
    }
}
