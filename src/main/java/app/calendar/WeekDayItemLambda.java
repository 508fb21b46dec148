/*
 * Replays WeekDayContent with ten captured values and two change masks when Compose invokes it
 * with a Composer. The first mask, with bit 0 set, becomes the dirty mask through
 * updateChangedFlags, and the second is forwarded unchanged after it. For $$changed 6, the call
 * receives updateChangedFlags(7) followed by $$changed1.
 */
package app.calendar;



import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.talratix.guarda.dashboard.home.ui.weekday.WeekDayState;
import com.talratix.guarda.domain.member.MemberUnitType;



public final class WeekDayItemLambda implements Function2 {
    public final Modifier $modifier;
    public final MemberUnitType $unitType;
    public final boolean $selected;
    public final boolean $label;
    public final String $count;
    /**
     * A nullable boxed Integer, while $count above is a String; both go through as given.
     */
    public final Integer $error;
    /**
     * Typed Object, so any value reaches WeekDayContent in this position without a cast here.
     */
    public final Object $metrics;
    public final WeekDayState $state;
    /**
     * Holds the TextStyle passed as the ninth argument to WeekDayContent.
     */
    public final TextStyle $onClick;
    public final Function1 $onSelected;
    public final int $$changed;
    public final int $$changed1;

    public WeekDayItemLambda(Modifier dashboardCalendarListeners, MemberUnitType unitType, boolean selected, boolean label, String count, Integer error, Object metrics, WeekDayState state, TextStyle onClick, Function1 onSelected, int changed, int changed1) {
        this.$modifier = dashboardCalendarListeners;
        this.$unitType = unitType;
        this.$selected = selected;
        this.$label = label;
        this.$count = count;
        this.$error = error;
        this.$metrics = metrics;
        this.$state = state;
        this.$onClick = onClick;
        this.$onSelected = onSelected;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);

        WeekDayContentKt.WeekDayContent(this.$modifier, this.$unitType, this.$selected, this.$label, this.$count, this.$error, this.$metrics, this.$state, this.$onClick, this.$onSelected, composer, $dirty, this.$$changed1);
        return Unit.INSTANCE;
    }
}
