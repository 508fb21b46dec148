/*
 * Shows a time picker inside a dialog and reports the selection both live and on confirm.
 * MaterialTimePicker owns the picker state seeded from the initial values and forwards each hour
 * or minute change through onTimeChange. It hands layout and buttons to MaterialTimePickerContent,
 * and is24HourFormat supplies the default clock style from the system setting.
 */
package dialogs

import android.text.format.DateFormat
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.ui.dialog.contentDialog
import app.ui.lifecycle.LifecycleEventListener

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MaterialTimePicker(
    initialHour: Int,
    initialMinute: Int,
    enabled: Boolean,
    is24Hour: Boolean = is24HourFormat(),
    onTimeChange: (hour: Int, minute: Int) -> Unit,
    onDismiss: () -> Unit,
    onConfirm: (hour: Int, minute: Int) -> Unit,
) {
    val timePickerState = rememberTimePickerState(
        initialHour = initialHour, initialMinute = initialMinute, is24Hour = is24Hour,
    )

    // Keyed on hour and minute, this effect restarts whenever either changes and also runs on
    // first composition, so onTimeChange first receives the initial values.
    LaunchedEffect(key1 = timePickerState.hour, key2 = timePickerState.minute) {
        onTimeChange(timePickerState.hour, timePickerState.minute)
    }

    contentDialog(
        onDismiss = onDismiss
    ) {
        MaterialTimePickerContent(
            pickerState = timePickerState,
            onCancel = onDismiss,
            enabled = enabled,
            onConfirm = onConfirm
        )
    }
}

@Composable
fun is24HourFormat(): Boolean {
    val context = LocalContext.current

    val is24Hour = remember {
        mutableStateOf(DateFormat.is24HourFormat(context))
    }

    // Re-read the system setting when the lifecycle callback fires.
    LifecycleEventListener(
        onResume = {
            is24Hour.value = DateFormat.is24HourFormat(context)
        }
    )

    return is24Hour.value
}
