/*
 * Replays WeekDayCell with a modifier, member unit type, title, nullable count, two booleans, a
 * WeekDayState and a selection callback, all captured at construction. Two change masks are kept.
 * $$changed, with bit 0 set, goes through updateChangedFlags to form the dirty mask, while
 * $$changed1 is forwarded untouched as the last argument.
 */
package app.calendar;



import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.talratix.guarda.dashboard.home.ui.weekday.WeekDayState;
import com.talratix.guarda.domain.member.MemberUnitType;


public final class WeekDayHeaderLambda implements Function2 {
    public final Modifier $modifier;
    public final MemberUnitType $unitType;
    public final String $title;
    /**
     * A boxed Integer, so it can be null; it is passed on as is.
     */
    public final Integer $count;
    public final boolean $selected;
    public final boolean $components;
    public final WeekDayState $state;
    public final Function1 $onSelected;
    public final int $$changed;
    public final int $$changed1;

    /**
     * The parameter named onClick is the WeekDayState stored in $state, and
     * dashboardCalendarListeners becomes $modifier.
     */
    public WeekDayHeaderLambda(Modifier dashboardCalendarListeners, MemberUnitType unitType, String title, Integer count, boolean selected, boolean components, WeekDayState onClick, Function1 onSelected, int changed, int changed1) {
        this.$modifier = dashboardCalendarListeners;
        this.$unitType = unitType;
        this.$title = title;
        this.$count = count;
        this.$selected = selected;
        this.$components = components;
        this.$state = onClick;
        this.$onSelected = onSelected;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);

        WeekDayCellKt.WeekDayCell(this.$modifier, this.$unitType, this.$title, this.$count, this.$selected, this.$components, this.$state, this.$onSelected, composer, $dirty, this.$$changed1);
        return Unit.INSTANCE;
    }
}
