package dialogs

import com.talratix.guarda.R
import android.app.DatePickerDialog
import android.content.Context
import app.reminders.nav.ShowDialogButtonColorizer
import java.util.Calendar
import java.util.Date

/**
 * Display a date picker dialog.
 *
 * @param context                  The context to display the dialog in.
 * @param buttonColor              Value handed to the listener that runs when the dialog is shown.
 * @param isFutureSelectable If true, the user can only select future dates, otherwise only past dates.
 * @param date                     The current date to default to.
 * @param onSetDateClick           Listener that is notified of when the user clicks on to the set date buttons
 *                                 with the date that is selected.
 * @param onCancelButtonClick      Listener that is notified when the user cancels out of the dialog.
 */
fun showDatePicker(
    context: Context,
    buttonColor: Int,
    isFutureSelectable: Boolean = false,
    date: Date? = null,
    onSetDateClick: (Date) -> Unit,
    onCancelButtonClick: () -> Unit,
) {
    val datePickerDialog =
        DatePickerDialog(context, R.style.AppTheme_DatePicker).apply {
            setOnDateSetListener(DatePickerListener(onSetDateClick))
            setOnCancelListener(DialogCancelListener(onCancelButtonClick))
            // The dialog itself is handed to the show listener along with buttonColor.
            setOnShowListener(ShowDialogButtonColorizer(this, buttonColor))
            // Restrict the selection to dates after or before the current time.
            if (isFutureSelectable) {
                // The bound is read once when the dialog is built, so it stays fixed while the
                // dialog remains open.
                datePicker.minDate = System.currentTimeMillis()
            } else {
                datePicker.maxDate = System.currentTimeMillis()
            }
            if (date != null) {
                val calendar =
                    Calendar.getInstance()
                // Calendar.getInstance uses the device's default time zone, so the preselected day
                // is the local day of date.
                calendar.time = date
                // Calendar.MONTH is zero-based, the same convention updateDate expects.
                updateDate(
                    calendar[Calendar.YEAR],
                    calendar[Calendar.MONTH],
                    calendar[Calendar.DAY_OF_MONTH]
                )
            }
        }
    datePickerDialog.show()
}
