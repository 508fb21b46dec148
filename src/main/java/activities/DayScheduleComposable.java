/*
 * Holds every argument of HeartRateSection.HeartRateSummary, including the caller's changed mask,
 * and repeats that call whenever invoke runs. The stored changed value, with its low bit set,
 * becomes the flags, unlike ActionButtonComposable and similar wrappers, which pass a fixed 1.
 */
package activities;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.domain.WeekDay;

import kotlin.jvm.functions.Function0;

public final class DayScheduleComposable implements Function2 {
    public final boolean enabled;
    public final WeekDay weekDay;
    public final int value;
    public final String text;
    public final Function0 firstAction;
    public final Function0 secondAction;
    /**
     * Kept, unlike in ActionButtonComposable, because invoke needs it to build the flags.
     */
    public final int changed;

    public DayScheduleComposable(boolean enabled, WeekDay weekDay, int value, String text, Function0 firstAction, Function0 secondAction, int changed) {
        this.enabled = enabled;
        this.weekDay = weekDay;
        this.value = value;
        this.text = text;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // intValue() unboxes the second argument only to enforce the Integer check, and its result
        // is discarded.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets the low bit on changed. For example, 4 becomes 5 before RecomposeScopeImplKt.updateChangedFlags.
        HeartRateSection.HeartRateSummary(this.enabled, this.weekDay, this.value, this.text, this.firstAction, this.secondAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
