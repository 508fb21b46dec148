/*
 * Builds the header label for a slot-picking calendar as a function from one UI state to the next.
 * It reads the view type from the incoming state, formats the stored date strings with the view
 * model's formatter, and returns a copied state.
 */
package enrollment.schedule

import com.talratix.guarda.common.ui.calendar.CalendarViewType
import dates.parseDate

// Updates the calendar header text for the selected date range (start, end).
class ScheduleSlotHandler(
    private val viewModel: ScheduleSlotViewModel,
    private val selectedMonth: Pair<String, String>
) : (ScheduleSlotUiState) -> ScheduleSlotUiState {

    override fun invoke(scheduleSlotUiState: ScheduleSlotUiState): ScheduleSlotUiState {
        // Monthly view uses only the first date of the pair; weekly view formats both as a range,
        // with the year only on the end date.
        val calendarHeaderText = when (scheduleSlotUiState.calendarViewType) {
            CalendarViewType.MONTHLY -> viewModel.dateFormatter.format("MMMM yyyy", parseDate(selectedMonth.first))
            CalendarViewType.WEEKLY -> {
                val dateFormatter = viewModel.dateFormatter
                val startDate = parseDate(selectedMonth.first)
                val endDate = parseDate(selectedMonth.second)
                "${dateFormatter.format("MMM dd", startDate)} - ${dateFormatter.format("MMM dd, yyyy", endDate)}"
            }
        }
        // Copying leaves the input state untouched and changes only the header field.
        return scheduleSlotUiState.copy(
            calendarHeaderText = calendarHeaderText,
        )
    }
}
