package app.session.ui2;

import exercise.history.model.ExerciseHistoryGraphInfo;

/**
 * Holds the arguments of ResultsSection and replays them in the same order when invoked.
 */
public final class ComposableInvokerF implements iK.o {
    public final boolean $enabled;
    public final ExerciseHistoryGraphInfo $plotFull;
    public final boolean $selected;
    public final boolean $showIcon;

    /**
     * The changed argument is dropped, so flags always come from 1 alone.
     */
    public ComposableInvokerF(boolean showIcon, boolean selected, ExerciseHistoryGraphInfo plotFull, boolean enabled, int changed) {
        this.$showIcon = showIcon;
        this.$selected = selected;
        this.$plotFull = plotFull;
        this.$enabled = enabled;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Number) p2).intValue();
        int flags = Bp.h_2.j(1);
        ExerciseHistoryResultsCard.ResultsSection(this.$showIcon, this.$selected, this.$plotFull, this.$enabled, composer, flags);
        return SJ.F_2.a;
    }
}
