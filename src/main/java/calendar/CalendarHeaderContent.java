/*
 * Replays CalendarViewKt.calendarView with a modifier, title, ScheduleInfo range, view type,
 * subtitle, label, and previous and next callbacks, along with the saved changed and default
 * masks. Only the changed mask is adjusted before the call; everything else is passed as captured.
 */
package calendar;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.booking.slot.ScheduleInfo;

import com.talratix.guarda.common.ui.calendar.CalendarViewType;

import function.Function1;



/**
 * Composable lambda that re-invokes CalendarViewKt.calendarView
 * with the captured arguments and default mask.
 */
public final class CalendarHeaderContent implements Function2 {

    public final Modifier modifier;
    public final String title;
    public final ScheduleInfo dateRange;
    public final CalendarViewType viewType;
    public final String subtitle;
    public final String label;
    public final Function1 onPrevious;
    public final Function1 onNext;
    public final int changedBits;
    /**
     * Default mask from the original call, forwarded raw as the last argument.
     */
    public final int defaultBits;

    public CalendarHeaderContent(Modifier modifier, String title,
            ScheduleInfo dateRange, CalendarViewType viewType,
            String subtitle, String label,
            Function1 onPrevious, Function1 onNext,
            int changedBits, int defaultBits) {
        this.modifier = modifier;
        this.title = title;
        this.dateRange = dateRange;
        this.viewType = viewType;
        this.subtitle = subtitle;
        this.label = label;
        this.onPrevious = onPrevious;
        this.onNext = onNext;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object p1Obj, Object p2Obj) {
        Composer composer = (Composer) p1Obj;
        ((Integer) p2Obj).intValue();
        // The saved flags get the lowest bit set; for example, 8 becomes 9.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        // onPrevious and onNext are both Function1, so swapping them here would compile but
        // reverse navigation.
        CalendarViewKt.calendarView(modifier, title, dateRange,
                viewType, subtitle, label, onPrevious, onNext,
                composer, changed, defaultBits);
        return Unit.INSTANCE;
    }

}
