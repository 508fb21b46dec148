/*
 * Captures the twenty-one arguments of MemberUnitCalendar plus two change masks, and replays them
 * when Compose invokes it with a Composer. $$changed, with bit 0 set, goes through
 * updateChangedFlags to form the dirty mask, and $$changed1 is forwarded unchanged as the final
 * argument. Fields are final and set once, so each invoke repeats the same call.
 */
package app.calendar;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.sections.MonthlyCalendar;
import app.sections.WeeklyCalendar;

import com.talratix.guarda.domain.member.MemberUnitType;


import function.k_2;

import kotlin.jvm.functions.Function0;

public final class WeekDayLargeLambda implements Function2 {
    public final MemberUnitType $unitType;
    public final boolean $enabled;
    public final boolean $selected;
    public final boolean $visible;
    public final boolean $focused;
    public final boolean $readOnly;
    public final boolean $active;
    public final boolean $expanded;
    public final int $count;
    public final String $label;
    public final WeeklyCalendar $colors;
    public final MonthlyCalendar $textStyle;
    public final int $lineCount;
    /**
     * $width and $height are both long and sit next to each other in the call, so an ordering slip
     * between them is not caught by the type checker.
     */
    public final long $width;
    public final long $height;
    public final ComposableLambda $shape;
    public final Function0 $onClick;
    public final k_2 $onChange;
    public final Function0 $onLongClick;
    public final k_2 $onFocus;
    public final Function2 $content;
    public final int $$changed;
    public final int $$changed1;

    /**
     * Parameters are matched by position, not name: username fills $enabled, errorMessage
     * $selected, height $visible, showClearButton $focused, leadingIcon $readOnly, trailingIcon
     * $active, value $expanded, shape $colors, colors $textStyle, textStyle $width, width $height
     * and height2 $shape. Swapping two same-typed parameters compiles silently and changes what
     * MemberUnitCalendar receives.
     */
    public WeekDayLargeLambda(MemberUnitType statusColor, boolean username, boolean errorMessage, boolean height, boolean showClearButton, boolean leadingIcon, boolean trailingIcon, boolean value, int count, String label, WeeklyCalendar shape, MonthlyCalendar colors, int lineCount, long textStyle, long width, ComposableLambda height2, Function0 onClick, k_2 onChange, Function0 onLongClick, k_2 onFocus, Function2 content, int changed, int changed1) {
        this.$unitType = statusColor;
        this.$enabled = username;
        this.$selected = errorMessage;
        this.$visible = height;
        this.$focused = showClearButton;
        this.$readOnly = leadingIcon;
        this.$active = trailingIcon;
        this.$expanded = value;
        this.$count = count;
        this.$label = label;
        this.$colors = shape;
        this.$textStyle = colors;
        this.$lineCount = lineCount;
        this.$width = textStyle;
        this.$height = width;
        this.$shape = height2;
        this.$onClick = onClick;
        this.$onChange = onChange;
        this.$onLongClick = onLongClick;
        this.$onFocus = onFocus;
        this.$content = content;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);

        CalendarComposablesKt.MemberUnitCalendar(this.$unitType, this.$enabled, this.$selected, this.$visible, this.$focused, this.$readOnly, this.$active, this.$expanded, this.$count, this.$label, this.$colors, this.$textStyle, this.$lineCount, this.$width, this.$height, this.$shape, this.$onClick, this.$onChange, this.$onLongClick, this.$onFocus, this.$content, composer, $dirty, this.$$changed1);
        return Unit.INSTANCE;
    }
}
