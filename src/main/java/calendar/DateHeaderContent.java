package calendar;

import results.Unit;

import app.booking.slot.AvailableSlot;

import function.Function2;

import runtime.Composer;

import composition.ChangedFlags;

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
        // Bit 0 is forced on, so even a changedBits of 0 is spread as 1.
        int changed = ChangedFlags.spreadBits(this.changedBits | 1);
        ScheduleComposablesKt.showEntryDetails(uiState,
                composer, changed);
        return Unit.INSTANCE;
    }

}
