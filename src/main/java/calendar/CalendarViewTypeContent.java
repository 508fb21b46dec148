/*
 * Replays CalendarViewKt.calendarGrid with a view type, three strings, a Function1 stored in the
 * field named modifier, and a click callback. The changed mask is built from a constant each time.
 */
package calendar;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.common.ui.calendar.CalendarViewType;

import function.Function1;



/**
 * Composable lambda that re-invokes CalendarViewKt.calendarGrid
 * with the captured arguments.
 */
public final class CalendarViewTypeContent implements Function2 {

    public final CalendarViewType viewType;
    public final String title;
    /**
     * This is a Function1, not a Modifier, and it is forwarded as calendarGrid's third argument.
     */
    public final Function1 modifier;
    public final String subtitle;
    public final String label;
    public final Function1 onClick;

    public CalendarViewTypeContent(CalendarViewType viewType,
            String title, Function1 modifier, String subtitle, String label,
            Function1 onClick, int changedBits) {
        this.viewType = viewType;
        this.title = title;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.label = label;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p1Obj, Object p2Obj) {
        Composer composer = (Composer) p1Obj;
        ((Integer) p2Obj).intValue();
        // The changed mask comes from the constant 1 only, so only the lowest flag bit is passed.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // Order follows the constructor: view type, title, modifier, subtitle, label, onClick.
        CalendarViewKt.calendarGrid(viewType, title, modifier, subtitle,
                label, onClick, composer, changed);
        return Unit.INSTANCE;
    }

}
