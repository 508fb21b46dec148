/*
 * Replays ExerciseSessionDetailsKt.ExerciseProgress with three stored ints, three booleans and the
 * caller's changed mask once Compose hands it a Composer.
 */
package app.session.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class ComposableInvokerP implements Function2 {
    public final int $phase;
    public final int $elapsedTime;
    public final int $totalTime;
    public final boolean $enabled;
    public final boolean $visible;
    public final boolean $mainIndicatorStrokeWidth;
    public final int $$changed;

    /**
     * The last boolean, size, is stored in $mainIndicatorStrokeWidth and passed back in that
     * position. No value is checked, so a negative value, or an elapsedTime above totalTime,
     * reaches ExerciseProgress as given.
     */
    public ComposableInvokerP(int phase, int elapsedTime, int totalTime, boolean enabled, boolean visible, boolean size, int changed) {
        this.$phase = phase;
        this.$elapsedTime = elapsedTime;
        this.$totalTime = totalTime;
        this.$enabled = enabled;
        this.$visible = visible;
        this.$mainIndicatorStrokeWidth = size;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Bit 0 of the saved mask is set before the conversion.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ExerciseSessionDetailsKt.ExerciseProgress(this.$phase, this.$elapsedTime, this.$totalTime, this.$enabled, this.$visible, this.$mainIndicatorStrokeWidth, composer, flags);
        return Unit.INSTANCE;
    }
}
