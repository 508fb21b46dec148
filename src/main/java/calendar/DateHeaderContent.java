/*
 * Replays ScheduleComposablesKt.showEntryDetails for one captured AvailableSlot, passing the saved
 * changed flags with the lowest bit set.
 */
package calendar;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.booking.slot.AvailableSlot;




/**
 * Composable lambda that re-invokes ScheduleComposablesKt.showEntryDetails
 * with the captured state.
 */
public final class DateHeaderContent implements Function2 {

    public final AvailableSlot uiState;
    public final int changedBits;

    public DateHeaderContent(AvailableSlot uiState, int changedBits) {
        this.uiState = uiState;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object p1Obj, Object p2Obj) {
        Composer composer = (Composer) p1Obj;
        ((Integer) p2Obj).intValue();
        // For example, changedBits 2 gives 3 before updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        ScheduleComposablesKt.showEntryDetails(uiState,
                composer, changed);
        return Unit.INSTANCE;
    }

}
