/*
 * Captures the full argument list of MonthlyCalendarPanel and replays it when Compose invokes it
 * with a Composer. That list is a member unit type, six booleans, an error string, weekly and
 * monthly calendar objects, a long width, an int height, two Function0 and two k_2 callbacks, and
 * a content slot. Every field is final and set once in the constructor, so each invoke sends the
 * same values. The dirty mask handed on is updateChangedFlags(1) on every call.
 */
package app.calendar;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.sections.MonthlyCalendar;
import app.sections.WeeklyCalendar;

import com.talratix.guarda.domain.member.MemberUnitType;

import kotlin.jvm.functions.Function0;

import function.k_2;

public final class ExpandableRowLambda implements Function2 {
    public final MemberUnitType $unitType;
    public final boolean $enabled;
    public final boolean $isError;
    public final boolean $readOnly;
    public final boolean $errorName;
    public final boolean $errorMessage;
    public final boolean $showClearButton;
    public final String $error;
    public final WeeklyCalendar $showErrorMessage;
    public final MonthlyCalendar $message;
    public final long $width;
    public final int $height;
    public final Function0 $onClick;
    public final k_2 $onChange;
    public final Function0 $onLongClick;
    public final k_2 $onFocus;
    public final Function2 $content;

    /**
     * Arguments map one-to-one onto fields in declaration order, and invoke forwards them to
     * MonthlyCalendarPanel in that same order. Reordering any one of the three lists would shift
     * values into the wrong parameters, and same-typed neighbours such as the six booleans would
     * still compile.
     */
    public ExpandableRowLambda(MemberUnitType unitType, boolean enabled, boolean isError, boolean readOnly, boolean errorName, boolean errorMessage, boolean showClearButton, String error, WeeklyCalendar showErrorMessage, MonthlyCalendar message, long width, int height, Function0 onClick, k_2 onChange, Function0 onLongClick, k_2 onFocus, Function2 content, int i) {
        this.$unitType = unitType;
        this.$enabled = enabled;
        this.$isError = isError;
        this.$readOnly = readOnly;
        this.$errorName = errorName;
        this.$errorMessage = errorMessage;
        this.$showClearButton = showClearButton;
        this.$error = error;
        this.$showErrorMessage = showErrorMessage;
        this.$message = message;
        this.$width = width;
        this.$height = height;
        this.$onClick = onClick;
        this.$onChange = onChange;
        this.$onLongClick = onLongClick;
        this.$onFocus = onFocus;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(1);

        CalendarComposablesKt.MonthlyCalendarPanel(this.$unitType, this.$enabled, this.$isError, this.$readOnly, this.$errorName, this.$errorMessage, this.$showClearButton, this.$error, this.$showErrorMessage, this.$message, this.$width, this.$height, this.$onClick, this.$onChange, this.$onLongClick, this.$onFocus, this.$content, composer, $dirty);
        return Unit.INSTANCE;
    }
}
