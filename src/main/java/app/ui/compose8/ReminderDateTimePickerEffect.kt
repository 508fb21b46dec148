package app.ui.compose8

import android.content.Context
import androidx.compose.runtime.MutableState
import app.callbacks2.JourneyActionHandler
import app.ui.dialogs.showDatePickerWithDefaults
import java.util.Date

// Work of the date time picker's launched effect: opens the picker once it is requested
fun ReminderDateTimePickerEffect(
    showDialog: Boolean,
    context: Context,
    themeRes: Int,
    onDismiss: () -> Unit,
    dateState: MutableState<Date?>,
    pickerVisible: MutableState<Boolean>
) {
    // The picker opens only while showDialog is true. No date callback is passed, and the time
    // callback gets the shared date and visibility states.
    if (showDialog) {
        showDatePickerWithDefaults(
            context = context,
            themeResId = themeRes,
            onDateSelected = null,
            onTimeSelected = JourneyActionHandler(4, dateState, pickerVisible),
            onDismiss = onDismiss
        )
    }
}
