/*
 * Re-runs CalendarViewKt.calendarPage with a modifier, title, view type, three date strings, a
 * label and three callbacks, all captured at construction. It uses the Composer supplied when
 * Compose invokes the object. The caller's changed flags are kept and passed on with the lowest
 * bit set.
 */
package calendar;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.common.ui.calendar.CalendarViewType;

import function.Function1;



/**
 * Composable lambda that re-invokes CalendarViewKt.calendarPage
 * with the captured arguments.
 */
public final class CalendarContent implements Function2 {

    public final Modifier modifier;
    public final String title;
    public final CalendarViewType viewType;
    /**
     * selectedDate, minDate and maxDate are plain strings passed through as received. This class
     * neither parses them nor checks their order.
     */
    public final String selectedDate;
    public final String minDate;
    public final String maxDate;
    public final String label;
    public final Function1 onDateSelected;
    public final Function1 onViewChange;
    public final Function1 onMonthChange;
    public final int changedBits;

    public CalendarContent(Modifier modifier, String title,
            CalendarViewType viewType, String selectedDate,
            String minDate, String maxDate, String label,
            Function1 onDateSelected, Function1 onViewChange,
            Function1 onMonthChange, int changedBits) {
        this.modifier = modifier;
        this.title = title;
        this.viewType = viewType;
        this.selectedDate = selectedDate;
        this.minDate = minDate;
        this.maxDate = maxDate;
        this.label = label;
        this.onDateSelected = onDateSelected;
        this.onViewChange = onViewChange;
        this.onMonthChange = onMonthChange;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object p1Obj, Object p2Obj) {
        Composer composer = (Composer) p1Obj;
        ((Integer) p2Obj).intValue();
        // The lowest bit is ORed into the saved flags; for example, 0 gives 1 and 6 gives 7 before
        // updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        // Seven value arguments come first, then the three callbacks, in the same order as the
        // constructor.
        CalendarViewKt.calendarPage(modifier, title, viewType, selectedDate, minDate, maxDate, label,
                onDateSelected, onViewChange, onMonthChange, composer, changed);
        return Unit.INSTANCE;
    }

}
