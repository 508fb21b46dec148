/*
 * Adapts TimePickerDialog's time-set event to a NavigationCallback by boxing the hour and minute
 * as Integers. In kind 0 the callback turns them into a ReminderTime.
 */
package app.reminders.nav;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

public final class TimeSetForwarder implements TimePickerDialog.OnTimeSetListener {
    public final NavigationCallback handler;

    public TimeSetForwarder(NavigationCallback handler) {
        this.handler = handler;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        Integer hour = hourOfDay;
        Integer min = minute;

        // The result of invoke, always Unit, is discarded.
        this.handler.invoke(hour, min);
    }
}
