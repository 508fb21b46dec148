/*
 * Replays ExerciseSessionDetailsKt.SetCount with one stored int and the caller's changed mask when
 * Compose calls it with a Composer.
 */
package app.session.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class ComposableInvokerS implements Function2 {
    public final int $value;
    public final int $$changed;

    public ComposableInvokerS(int value, int changed) {
        this.$value = value;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // For a saved mask of 0, this calls updateChangedFlags(1).
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ExerciseSessionDetailsKt.SetCount(this.$value, composer, flags);
        return Unit.INSTANCE;
    }
}
