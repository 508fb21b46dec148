/*
 * Invoking it passes the callback the index and a copy of the day toggle with its selection
 * flipped.
 */
package app.reminders.nav

internal class DayToggleAction(
    private val onToggle: (Int, WeekDayToggle) -> Unit,
    private val index: Int,
    private val dayState: WeekDayToggle,
) : () -> Unit
{
    override fun invoke() {
        onToggle(
            index,
            dayState.copy(isSelected = !dayState.isSelected),
        )
    }
}
