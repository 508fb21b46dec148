/*
 * Groups session commitment counts, the days of a week and an optional monthly date range; both
 * counts are nullable.
 */
package app.sections

data class WeeklyCalendar(
	val sessionsCommitted: Int?,
	val sessionsDone: Int?,
	val monthlyStartDate: String?,
	val monthlyEndDate: String?,
	val days: List<MindCalendarDay>
) {
	// Hashes the fields in their declared order, not the constructor order
	override fun hashCode(): Int {
		// Null counts and dates add 0 here, so a null count and a count of 0 hash alike, yet the
		// generated equals still treats them as different.
		var result = sessionsCommitted?.hashCode() ?: 0
		result = result * 31 + (sessionsDone?.hashCode() ?: 0)
		result = result * 31 + days.hashCode()
		result = result * 31 + (monthlyStartDate?.hashCode() ?: 0)
		result = result * 31 + (monthlyEndDate?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "WeeklyCalendar(sessionsCommitted=$sessionsCommitted, sessionsDone=$sessionsDone, days=$days, monthlyStartDate=$monthlyStartDate, monthlyEndDate=$monthlyEndDate)"
	}
}
