package app.compose.screens2

import androidx.compose.runtime.Composable
import app.booking.slot.parseDate
import desk.DeskViewModel
import java.util.Date

internal fun actionButtonsContent(
    onButtonClick: () -> Unit,
): @Composable () -> Unit = {
    ActionButtons(onButtonClick)
}

// Falls back to the current date when the start date can't be parsed.
internal fun startDateSelectedCallback(
    model: DeskViewModel,
): (String, Int) -> Unit = { startDate, index ->
    val date = parseDate(startDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    model.onDateSelected(index, date ?: Date())
}
