/*
 * Lays every slot out in a plain column, marks the one equal to the selection, and shows one error
 * line under the list when asked.
 */
package calendar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.booking.slot.AvailableSlot
import app.compose.screen.ThemeLocals
import app.ui.dimens11.Dimens
import com.talratix.guarda.R

/**
 * The time slots of the picked day, one selectable row each ([scheduleOption] is the picked one).
 * With [showError], the error ([pickupDateError], or the default one) shows under them and
 * [onErrorShown] is told.
 */
@Composable
fun availableSlotList(
    pickupDateError: String?,
    scheduleOption: AvailableSlot?,
    timeSlots: List<AvailableSlot>,
    onScheduleSelected: (AvailableSlot) -> Unit,
    onErrorShown: () -> Unit,
    showError: Boolean,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // A plain loop composes every row at once, and an empty list leaves only the error line,
        // if it is shown.
        for (slot in timeSlots) {
            // Tapping anywhere on the row selects its slot, not only tapping the radio button.
            Row(
                modifier = Modifier.fillMaxWidth().clickable { onScheduleSelected(slot) }.padding(vertical = Dimens.spacingXSmall),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Selection is checked with ==, so AvailableSlot's equals decides it, and a null
                // scheduleOption selects no row.
                RadioButton(selected = slot == scheduleOption, onClick = { onScheduleSelected(slot) })
                // Without a time range, the slot's timeKey is shown instead.
                Text(text = slot.timeRange ?: slot.timeKey, style = ThemeLocals.typography.current.body)
            }
        }
        if (showError) {
            // The Unit key runs onErrorShown once each time the error enters composition, not on
            // every recomposition, so hiding and showing the error again calls it again.
            LaunchedEffect(Unit) { onErrorShown() }
            // A null pickupDateError falls back to the default string.
            Text(
                text = pickupDateError ?: stringResource(R.string.pickup_calendar_no_time_error),
                color = ThemeLocals.colors.current.error,
                style = ThemeLocals.typography.current.body,
            )
        }
    }
}
