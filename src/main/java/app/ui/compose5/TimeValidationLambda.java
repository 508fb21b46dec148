/*
 * Serves two roles, chosen by the constructor. It is either an ActionButton content lambda, or a
 * callback that checks an hour and minute and writes to a MutableState whether that time is valid.
 */
package app.ui.compose5;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.measure.UtilsKt;


import java.util.Calendar;

import kotlin.jvm.functions.Function0;

public final class TimeValidationLambda implements Function2 {
    public final int kind;
    public final Object target;
    /**
     * For the button this is ActionButton's enabled value; for the time check it turns on the
     * lead-time rule.
     */
    public final boolean enabled;

    public TimeValidationLambda(int ignored, Function0 function0, boolean enabled) {
        this.kind = 0;
        this.enabled = enabled;
        this.target = function0;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // 1 | 48 evaluates to 49 before updateChangedFlags.
                UtilsKt.ActionButton(this.enabled, (Function0) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(1 | 48));
                return Unit.INSTANCE;
            default:
                MutableState state = (MutableState) this.target;
                // In this branch p1 and p2 are the hour and minute as Integers, not a Composer and
                // flags.
                int hour = ((Integer) p1).intValue();
                int minute = ((Integer) p2).intValue();
                boolean checkLeadTime = this.enabled;
                boolean valid = true;
                if (checkLeadTime) {
                    // A time earlier than five minutes from now is not valid.
                    Calendar calendar = Calendar.getInstance();
                    // Field 12 is Calendar.MINUTE, so this moves the calendar five minutes ahead.
                    // Field 11, read below, is HOUR_OF_DAY.
                    calendar.add(12, 5);
                    // The time is invalid when its hour is before the limit hour, or equal to it
                    // with a smaller minute. For example, with the limit at 14:05, 14:03 fails,
                    // 14:05 passes and 13:59 fails.
                    if (hour <= calendar.get(11) && (hour != calendar.get(11) || minute < calendar.get(12))) {
                        valid = false;
                    }
                }
                // With the check off, the state is always set to true.
                state.setValue(Boolean.valueOf(valid));
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind at 1, the time-check branch that writes to this state.
     */
    public TimeValidationLambda(MutableState state, boolean enabled) {
        this.kind = 1;
        this.target = state;
        this.enabled = enabled;
    }
}
