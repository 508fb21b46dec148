package app.ui.setup;

import ui.common.PermissionEffects;

import results.Unit;

import com.talratix.guarda.mind.setup.logic.domain.CalendarProvider;

import ui.modifier.Modifier2;

import function.Function2;

import kotlin.jvm.functions.Function0;

import runtime.Composer;

/**
 * Restart lambda for CalendarProviderItem. The composer comes from the first invoke argument, and
 * the second argument is never read.
 */
public final class CalendarContent implements Function2 {
    public final Modifier2 modifier;
    public final CalendarProvider calendarProvider;
    public final Function0 onDateSelected;
    public final int changed;

    public CalendarContent(Modifier2 modifier2, CalendarProvider calendarProvider, Function0 function0, int n) {
        this.modifier = modifier2;
        this.calendarProvider = calendarProvider;
        this.onDateSelected = function0;
        this.changed = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        // Bit 0 is set on changed before spreadBits, as in the other restart lambdas.
        CalendarProviderPicker.CalendarProviderItem(this.modifier, this.calendarProvider, this.onDateSelected, composer, PermissionEffects.spreadBits(this.changed | 1));
        return Unit.INSTANCE;
    }
}
