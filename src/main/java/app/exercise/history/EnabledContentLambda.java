/*
 * Captures one boolean and, when invoked as a two-argument Compose lambda, renders
 * ExerciseHistoryKt.emptyState with it and the supplied Composer.
 */
package app.exercise.history;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;




public final class EnabledContentLambda implements Function2 {
    public final boolean enabled;

    /**
     * The flags argument is dropped; invoke always passes RecomposeScopeImplKt.updateChangedFlags(1) to emptyState.
     */
    public EnabledContentLambda(boolean enabled, int flags) {
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer act = (Composer) obj;
        ((Number) obj2).intValue();
        // The second invoke argument is unboxed as a Number, but its value is not used.
        ExerciseHistoryKt.emptyState(this.enabled, act, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
