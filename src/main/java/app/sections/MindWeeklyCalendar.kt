/*
 * Groups a week of calendar days with counts of active days and fully performed days, an optional
 * monthly range and a flag for showing the monthly view.
 */
package app.sections

data class MindWeeklyCalendar(
	val activeDays: Int,
	val allSessionsPerformedDays: Int,
	val monthlyStartDate: String?,
	val monthlyEndDate: String?,
	val weekDays: List<MindCalendarDay>,
	val isToShowMonthlyView: Boolean
) {
	// Hashes the fields in their declared order, not the constructor order
	override fun hashCode(): Int {
		// List hashing folds in the hash of each day, so an empty weekDays gives 1, and the next
		// step gives 31 + activeDays.
		var result = weekDays.hashCode()
		result = result * 31 + activeDays.hashCode()
		result = result * 31 + allSessionsPerformedDays.hashCode()
		result = result * 31 + (monthlyStartDate?.hashCode() ?: 0)
		result = result * 31 + (monthlyEndDate?.hashCode() ?: 0)
		result = result * 31 + isToShowMonthlyView.hashCode()
		return result
	}

	override fun toString(): String {
		return "MindWeeklyCalendar(weekDays=$weekDays, activeDays=$activeDays, allSessionsPerformedDays=$allSessionsPerformedDays, monthlyStartDate=$monthlyStartDate, monthlyEndDate=$monthlyEndDate, isToShowMonthlyView=$isToShowMonthlyView)"
	}
}
