package app.calendar;

import app.sections.MindMonthlyCalendar;
import app.sections.MindWeeklyCalendar;
import app.sections.PaddingModifiers;

import app.signup.ScreenHelpersKt;

import app.ui.dimens11.Dimens;

import kotlin.jvm.functions.Function0;

import SJ.F_2;

import S0.t0_2;

import function.o;

import t0.E0_2;

import a1.j_2;

/**
 * Emits three SwitchRow sections in a fixed order (day content, week calendar, mind calendar),
 * with an emitLayoutNode call between the first and second.
 */
public final class WeekDayPanelLambda implements o {
    public final MindWeeklyCalendar $dayState;
    public final t0_2 $habitsVisibleState;
    public final iK.k_2 $onSlotFocusChanged;
    public final Function0 $onDisplayChanged;
    public final t0_2 $renvoLinVisibleState;
    public final PaddingModifiers $colors;
    public final boolean $enabled;
    public final iK.k_2 $onDismiss;
    public final MindMonthlyCalendar $shape;
    public final String $label;
    public final boolean $readOnly;
    public final iK.k_2 $onClick;
    public final o $content;

    /**
     * Parameters map to fields by position, not by name: count becomes $colors, onDismissRequest
     * $enabled, editedState $shape, sendError $label, isError $readOnly.
     */
    public WeekDayPanelLambda(MindWeeklyCalendar userState, t0_2 habitsVisibleState, iK.k_2 onSlotFocusChanged, Function0 onDisplayChanged, t0_2 renvoLinVisibleState, PaddingModifiers count, boolean onDismissRequest, iK.k_2 onDismiss, MindMonthlyCalendar editedState, String sendError, boolean isError, iK.k_2 onClick, o content) {
        this.$dayState = userState;
        this.$habitsVisibleState = habitsVisibleState;
        this.$onSlotFocusChanged = onSlotFocusChanged;
        this.$onDisplayChanged = onDisplayChanged;
        this.$renvoLinVisibleState = renvoLinVisibleState;
        this.$colors = count;
        this.$enabled = onDismissRequest;
        this.$onDismiss = onDismiss;
        this.$shape = editedState;
        this.$label = sendError;
        this.$readOnly = isError;
        this.$onClick = onClick;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        S0.o composer = (S0.o) o;
        int $changed = (Integer) o1;
        // Skip emitting when the composer reports nothing to recompose
        if (!composer.r($changed & 1, ($changed & 3) != 2)) {
            composer.H();
        } else {
            MindWeeklyCalendar userState = this.$dayState;

            // This first section is shown whenever $dayState is non-null.
            CalendarComposablesKt.SwitchRow(userState != null, j_2.c(-1065536331, new HomeCalendarsContent(this.$dayState, this.$habitsVisibleState, this.$onSlotFocusChanged, this.$onDisplayChanged, this.$renvoLinVisibleState), composer), composer, 48);
            ScreenHelpersKt.emitLayoutNode(composer,
                E0_2.f(h1.k_2.a_2.a, Dimens.sizeSixteen));
            Object obj = this.$dayState;
            // This row is shown only when $dayState is non-null and habits are hidden. In that
            // case habitsVisibleState must hold a non-null Boolean or unboxing throws.
            CalendarComposablesKt.SwitchRow(!(obj != null && !((Boolean) this.$habitsVisibleState.getValue()).booleanValue()) ? false : true, j_2.c(-1501319892, new WeekCalendarContent(this.$colors, this.$enabled, this.$dayState, this.$onDismiss), composer), composer, 48);
            // This row is shown exactly when habits are visible, so it and the previous row are
            // never shown together.
            CalendarComposablesKt.SwitchRow((Boolean) this.$habitsVisibleState.getValue(), j_2.c(-1444506451, new MindCalendarContent(this.$renvoLinVisibleState, this.$colors, this.$dayState, this.$shape, this.$label, this.$readOnly, this.$onClick, this.$content), composer), composer, 48);
        }
        return F_2.a;
    }
}
