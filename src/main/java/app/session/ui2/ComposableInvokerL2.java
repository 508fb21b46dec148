package app.session.ui2;

public final class ComposableInvokerL2 implements iK.o {
    public final boolean $enabled;
    public final String $label;
    public final String $formattedTime;
    public final String $placeholder;
    public final iK.k_2 $onValueChange;

    /**
     * changed is not stored, and flags are always derived from 1.
     */
    public ComposableInvokerL2(boolean enabled, String label, String formattedTime, String placeholder, iK.k_2 onValueChange, int changed) {
        this.$enabled = enabled;
        this.$label = label;
        this.$formattedTime = formattedTime;
        this.$placeholder = placeholder;
        this.$onValueChange = onValueChange;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Number) p2).intValue();
        int flags = Bp.h_2.j(1);
        // The three strings keep their constructor order: label, then formattedTime, then
        // placeholder.
        ExerciseHistoryCardsKt.showVideoInfoCard(this.$enabled, this.$label, this.$formattedTime, this.$placeholder, this.$onValueChange, composer, flags);
        return SJ.F_2.a;
    }
}
