/*
 * Renders one item of a lazy list. It finds the interval that holds the global index and calls
 * that interval's item lambda with the index relative to the interval's start.
 */
package app.compose.lazy;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import x0.n0_2;

public final class LazyItemContent implements Function2 {
    public final WorkoutUiState state;
    public final int index;

    public LazyItemContent(WorkoutUiState workoutUiState, int index) {
        this.state = workoutUiState;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // The first argument is true unless the low two bits of the flags are 2; when
        // shouldExecute returns false, the whole group is skipped.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            n0_2 intervals = this.state.content.intervals;
            int i = this.index;
            x0.h_2 interval = (x0.h_2) intervals.b(i);
            // Example: global index 7 in an interval starting at 5 passes local index 2, with the
            // constant flags 6.
            int i2 = interval.a;
            ((BannerModel) interval.c).itemContent.invoke(ItemScope.INSTANCE, Integer.valueOf(i - i2), composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
