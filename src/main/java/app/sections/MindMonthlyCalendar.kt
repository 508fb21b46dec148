package app.sections

data class MindMonthlyCalendar(
	val numberOfWeeks: Int,
	val days: List<MindCalendarDay>,
	val hasErrorFromApi: Boolean
) {
	// Hashes the fields in their declared order, not the constructor order
	override fun hashCode(): Int {
		var result = days.hashCode()
		result = result * 31 + numberOfWeeks.hashCode()
		result = result * 31 + hasErrorFromApi.hashCode()
		return result
	}

	override fun toString(): String {
		// Lists days before numberOfWeeks, following the hash order rather than the constructor.
		return "MindMonthlyCalendar(days=$days, numberOfWeeks=$numberOfWeeks, hasErrorFromApi=$hasErrorFromApi)"
	}
}
