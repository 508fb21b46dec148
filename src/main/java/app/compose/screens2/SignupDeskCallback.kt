package app.compose.screens2

import app.booking.slot.parseDate
import desk.DeskViewModel
import java.util.Date

// The desk date callback that R8 merged into the sign-up callbacks file (moved here unchanged).
// Nothing calls it: DeskViewModel exists nowhere.
// Falls back to the current date when the start date can't be parsed.
internal fun startDateSelectedCallback(
    model: DeskViewModel,
): (String, Int) -> Unit = { startDate, index ->
    val date = parseDate(startDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    model.onDateSelected(index, date ?: Date())
}
