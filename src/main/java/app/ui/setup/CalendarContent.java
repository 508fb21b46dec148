/*
 * Restart lambda that re-invokes CalendarProviderPicker.CalendarProviderItem with the captured
 * modifier, calendar provider and onDateSelected callback, plus the composer it is given.
 */
package app.ui.setup;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.mind.setup.logic.domain.CalendarProvider;



import kotlin.jvm.functions.Function0;


public final class CalendarContent implements Function2 {
    public final Modifier modifier;
    public final CalendarProvider calendarProvider;
    public final Function0 onDateSelected;
    public final int changed;

    public CalendarContent(Modifier modifier2, CalendarProvider calendarProvider, Function0 function0, int n) {
        this.modifier = modifier2;
        this.calendarProvider = calendarProvider;
        this.onDateSelected = function0;
        this.changed = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        // The stored changed mask has its lowest bit set with | 1 and then passes through
        // updateChangedFlags before the call.
        CalendarProviderPicker.CalendarProviderItem(this.modifier, this.calendarProvider, this.onDateSelected, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
