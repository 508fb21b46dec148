/*
 * Captures the arguments of HomeCalendarsKt.monthlyCalendar and replays them in one call whenever
 * Compose invokes it with a Composer. Those arguments are a LazyListState, four booleans, a
 * string, three section objects, four callbacks and a content slot. The dirty mask is
 * updateChangedFlags(1), and the Composer comes from the invoke call.
 */
package app.calendar;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.sections.MindMonthlyCalendar;
import app.sections.MindWeeklyCalendar;
import app.sections.PaddingModifiers;


import kotlin.jvm.functions.Function0;


import function.k_2;

public final class WeekDayFieldLambda implements Function2 {
    public final LazyListState $state;
    public final boolean $isError;
    public final boolean $errorMessage;
    public final boolean $enabled;
    public final boolean $readOnly;
    public final String $showClearButton;
    public final MindWeeklyCalendar $shape;
    public final MindMonthlyCalendar $colors;
    public final PaddingModifiers $textStyle;
    public final Function0 $onClick;
    public final k_2 $onValueChange;
    public final k_2 $onFocusChanged;
    public final k_2 $onImeAction;
    public final Function2 $content;

    /**
     * Constructor parameter names do not match the fields they fill: isEnabled fills
     * $errorMessage, onKeyboardAction fills $enabled, interactionSource fills $readOnly, readOnly
     * fills $shape, leadingIcon fills $colors and trailingIcon fills $textStyle. The call in
     * invoke follows field order, so positions, not names, decide what monthlyCalendar gets.
     */
    public WeekDayFieldLambda(LazyListState value, boolean isError, boolean isEnabled, boolean onKeyboardAction, boolean interactionSource, String showClearButton, MindWeeklyCalendar readOnly, MindMonthlyCalendar leadingIcon, PaddingModifiers trailingIcon, Function0 onClick, k_2 onValueChange, k_2 onFocusChanged, k_2 onImeAction, Function2 content, int i) {
        this.$state = value;
        this.$isError = isError;
        this.$errorMessage = isEnabled;
        this.$enabled = onKeyboardAction;
        this.$readOnly = interactionSource;
        this.$showClearButton = showClearButton;
        this.$shape = readOnly;
        this.$colors = leadingIcon;
        this.$textStyle = trailingIcon;
        this.$onClick = onClick;
        this.$onValueChange = onValueChange;
        this.$onFocusChanged = onFocusChanged;
        this.$onImeAction = onImeAction;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(1);

        HomeCalendarsKt.monthlyCalendar(this.$state, this.$isError, this.$errorMessage, this.$enabled, this.$readOnly, this.$showClearButton, this.$shape, this.$colors, this.$textStyle, this.$onClick, this.$onValueChange, this.$onFocusChanged, this.$onImeAction, this.$content, composer, $dirty);
        return Unit.INSTANCE;
    }
}
