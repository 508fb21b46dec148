package dialogs

import android.app.DatePickerDialog
import android.widget.DatePicker
import app.booking.slot.DateUtils2
import java.util.Date

/**
 * An implementation of a [DatePickerDialog.OnDateSetListener] that invokes the [onSetDateClick] when the date is
 * set.
 */
class DatePickerListener(val onSetDateClick: (Date) -> Unit) :
    DatePickerDialog.OnDateSetListener {
    /**
     * month arrives zero-based from DatePicker and is passed through to createDateCalendar
     * unchanged.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        onSetDateClick(
            DateUtils2.createDateCalendar(
                year,
                month,
                dayOfMonth
            ).time
        )
    }
}
