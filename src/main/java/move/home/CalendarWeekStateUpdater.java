/*
 * Returns a copy of the home UI state in which one flag is true exactly when the stored week of
 * year equals next week's number.
 */
package move.home;

import kotlin.jvm.functions.Function1;
import java.util.Calendar;
import java.util.Locale;

public final class CalendarWeekStateUpdater implements Function1 {
    public final int weekOfYear;

    public CalendarWeekStateUpdater(int weekOfYear) {
        this.weekOfYear = weekOfYear;
    }

    @Override
    public final Object invoke(Object p1) {
        // Locale.FRANCE gives Monday-first week numbering, while the time zone is taken from the
        // default calendar.
        Calendar calendar = Calendar.getInstance(Locale.FRANCE);
        calendar.setTimeZone(Calendar.getInstance().getTimeZone());
        // Field 3 is Calendar.WEEK_OF_YEAR, so the calendar moves one week ahead before the week
        // number is read.
        calendar.add(3, 1);
        int nextWeek = calendar.get(3);
        // Only the fifth argument carries new data, the week comparison; the other arguments are
        // null, false or 0.
        MoveHomeUiState moveHomeUiStateCopy = MoveHomeUiState.copy((MoveHomeUiState) p1, null, false, false, false, this.weekOfYear == nextWeek, null, null, null, null, null, null, null, null, false, false, null, null, null, 0, null, null, null, null, null, null, null, false, null, false, null, null, null, -17, 1);
        return moveHomeUiStateCopy;
    }
}
