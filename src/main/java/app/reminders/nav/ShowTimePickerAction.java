/*
 * Builds and shows a TimePickerDialog starting at the stored ReminderTime. The chosen time flows
 * from the dialog into a TimeSetForwarder, then into a kind-0 NavigationCallback. That callback
 * builds a new ReminderTime and passes it to onTimeSelected. Each invoke builds a fresh dialog and
 * listener chain.
 */
package app.reminders.nav;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.app.TimePickerDialog;
import android.content.Context;
import android.text.format.DateFormat;
import kotlin.jvm.functions.Function0;
import reminders2.ReminderTime;

public final class ShowTimePickerAction implements Function0 {
    public final Context context;
    /**
     * Despite its name, this value is used only as the dialog buttons' text colour.
     */
    public final int initialHour;
    public final Function1 onTimeSelected;
    public final ReminderTime timeOption;

    public ShowTimePickerAction(Context context, int initialHour, ReminderTime timeOption, Function1 onTimeSelected) {
        this.context = context;
        this.initialHour = initialHour;
        this.timeOption = timeOption;
        this.onTimeSelected = onTimeSelected;
    }

    @Override
    public final Object invoke() {
        Function1 onTimeSelected = this.onTimeSelected;
        // The one-argument constructor sets kind 0, the branch that turns hour and minute into a
        // ReminderTime.
        NavigationCallback callback = new NavigationCallback(onTimeSelected);
        TimeSetForwarder listener = new TimeSetForwarder(callback);
        int hour = this.timeOption.getHour();
        int minute = this.timeOption.getMin();
        Context context = this.context;
        // The picker follows the device's 12- or 24-hour setting.
        boolean format = DateFormat.is24HourFormat(context);
        TimePickerDialog timePickerDialog = new TimePickerDialog(context, 2132018249, listener, hour, minute, format);
        int initialHour = this.initialHour;
        // Set before show() so the colouring runs when the dialog first appears.
        timePickerDialog.setOnShowListener(new ShowDialogButtonColorizer(timePickerDialog, initialHour));
        timePickerDialog.show();
        return Unit.INSTANCE;
    }
}
