/*
 * Lays out three SwitchRow sections in a fixed order, emitting a layout node built from
 * Modifier.Companion and Dimens.sizeSixteen after the first. Each section hands its content object
 * to j_2.c with its own integer key and passes 48 as the changed flags. The first section shows
 * when $dayState is non-null. The second shows when $dayState is non-null and the habits state
 * holds false, and the third when the habits state holds true, so the MutableStates shared with
 * the content objects decide which sections appear.
 */
package app.calendar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.sections.MindMonthlyCalendar;
import app.sections.MindWeeklyCalendar;
import app.sections.PaddingModifiers;

import app.signup.ScreenHelpersKt;

import app.ui.dimens11.Dimens;

import kotlin.jvm.functions.Function0;





import a1.j_2;

public final class WeekDayPanelLambda implements Function2 {
    public final MindWeeklyCalendar $dayState;
    public final MutableState $habitsVisibleState;
    public final Function1 $onSlotFocusChanged;
    public final Function0 $onDisplayChanged;
    public final MutableState $renvoLinVisibleState;
    public final PaddingModifiers $colors;
    public final boolean $enabled;
    public final Function1 $onDismiss;
    public final MindMonthlyCalendar $shape;
    public final String $label;
    public final boolean $readOnly;
    public final Function1 $onClick;
    public final Function2 $content;

    /**
     * Parameter names differ from fields: userState fills $dayState, count $colors,
     * onDismissRequest $enabled, editedState $shape, sendError $label and isError $readOnly.
     */
    public WeekDayPanelLambda(MindWeeklyCalendar userState, MutableState habitsVisibleState, Function1 onSlotFocusChanged, Function0 onDisplayChanged, MutableState renvoLinVisibleState, PaddingModifiers count, boolean onDismissRequest, Function1 onDismiss, MindMonthlyCalendar editedState, String sendError, boolean isError, Function1 onClick, Function2 content) {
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
        Composer composer = (Composer) o;
        int $changed = (Integer) o1;
        // Skip emitting when the composer reports nothing to recompose
        if (!composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            MindWeeklyCalendar userState = this.$dayState;

            // Only this first section depends on $dayState alone for its visibility flag.
            SwitchRowKt.SwitchRow(userState != null, j_2.c(-1065536331, new HomeCalendarsContent(this.$dayState, this.$habitsVisibleState, this.$onSlotFocusChanged, this.$onDisplayChanged, this.$renvoLinVisibleState), composer), composer, 48);
            ScreenHelpersKt.emitLayoutNode(composer,
                t0.E0_2.f(Modifier.Companion, Dimens.sizeSixteen));
            Object obj = this.$dayState;
            // The expression reduces to $dayState != null && the habits value is false. With a
            // non-null $dayState and habits true it yields false, and with a null $dayState it
            // yields false whatever the habits value.
            SwitchRowKt.SwitchRow(!(obj != null && !((Boolean) this.$habitsVisibleState.getValue()).booleanValue()) ? false : true, j_2.c(-1501319892, new WeekCalendarContent(this.$colors, this.$enabled, this.$dayState, this.$onDismiss), composer), composer, 48);
            // The habits value is unboxed into SwitchRow's boolean parameter, so a null stored
            // there would throw. When it is true, this section shows while the one above is
            // hidden.
            SwitchRowKt.SwitchRow((Boolean) this.$habitsVisibleState.getValue(), j_2.c(-1444506451, new MindCalendarContent(this.$renvoLinVisibleState, this.$colors, this.$dayState, this.$shape, this.$label, this.$readOnly, this.$onClick, this.$content), composer), composer, 48);
        }
        return Unit.INSTANCE;
    }
}
