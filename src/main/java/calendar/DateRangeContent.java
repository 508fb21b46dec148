/*
 * Replays ScheduleComposablesKt.showLabeledSection with a modifier, slot state, a three-argument
 * function, an int count and a label. It also passes the saved changed mask, with its lowest bit
 * set, and the saved default mask.
 */
package calendar;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.booking.slot.AvailableSlot;

import function.Function3;



/**
 * Composable lambda that re-invokes ScheduleComposablesKt.showLabeledSection
 * with the captured arguments and default mask.
 */
public final class DateRangeContent implements Function2 {

    public final Modifier modifier;
    public final AvailableSlot uiState;
    /**
     * Three-argument callable passed unchanged to showLabeledSection.
     */
    public final Function3 range;
    public final int count;
    public final String label;
    public final int changedBits;
    public final int defaultBits;

    public DateRangeContent(Modifier modifier,
            AvailableSlot uiState, Function3 range,
            int count, String label,
            int changedBits, int defaultBits) {
        this.modifier = modifier;
        this.uiState = uiState;
        this.range = range;
        this.count = count;
        this.label = label;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object p1Obj, Object p2Obj) {
        Composer composer = (Composer) p1Obj;
        ((Integer) p2Obj).intValue();
        // ORs in the lowest bit; for example, 0 becomes 1.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        // defaultBits is passed raw as the final argument, after the composer and changed mask.
        ScheduleComposablesKt.showLabeledSection(modifier,
                uiState, range, count, label, composer, changed,
                defaultBits);
        return Unit.INSTANCE;
    }

}
