package app.session.ui2;

import exercise.results.ExerciseResults2;

/**
 * Holds the arguments of ExerciseSetRow for a later call with a composer.
 */
public final class ComposableInvokerX implements iK.o {
    public final ExerciseResults2 $model;
    public final long $timestamp;
    public final boolean $enabled;
    public final boolean $visible;
    public final boolean $visited;

    /**
     * changed is not stored, and flags always come from 1.
     */
    public ComposableInvokerX(ExerciseResults2 model, long timestamp, boolean enabled, boolean visible, boolean visited, int changed) {
        this.$model = model;
        this.$timestamp = timestamp;
        this.$enabled = enabled;
        this.$visible = visible;
        this.$visited = visited;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Number) p2).intValue();
        int flags = Bp.h_2.j(1);
        // The long timestamp goes out in second position, as captured.
        ExerciseSessionDetailsKt.ExerciseSetRow(this.$model, this.$timestamp, this.$enabled, this.$visible, this.$visited, composer, flags);
        return SJ.F_2.a;
    }
}
