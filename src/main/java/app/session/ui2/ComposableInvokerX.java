/*
 * Replays ExerciseSessionDetailsKt.ExerciseSetRow with a results model, a long timestamp and three
 * booleans when invoked with a Composer. The constructor's changed argument is discarded.
 */
package app.session.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import exercise.results.ExerciseResults2;

public final class ComposableInvokerX implements Function2 {
    public final ExerciseResults2 $model;
    public final long $timestamp;
    public final boolean $enabled;
    public final boolean $visible;
    public final boolean $visited;

    public ComposableInvokerX(ExerciseResults2 model, long timestamp, boolean enabled, boolean visible, boolean visited, int changed) {
        this.$model = model;
        this.$timestamp = timestamp;
        this.$enabled = enabled;
        this.$visible = visible;
        this.$visited = visited;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The mask is always built from 1, so ExerciseSetRow gets the same flags on every replay
        // of this instance.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        ExerciseSessionDetailsKt.ExerciseSetRow(this.$model, this.$timestamp, this.$enabled, this.$visible, this.$visited, composer, flags);
        return Unit.INSTANCE;
    }
}
