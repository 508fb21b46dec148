package app.sections

/**
 * Holds a week count, optional achieved goals, untyped days data and an API error flag as a plain
 * value with no parcel support.
 */
data class MonthlyCalendar(
    val numberOfWeeks: Int,
    val achievedWeeklyGoals: List<AchievedWeeklyGoal>?,
    val days: Any,
    val hasErrorFromApi: Boolean
)
{
    // Hashing and printing follow the field order, not the constructor order
    override fun hashCode(): Int {
        // A null goals list contributes 0; days is typed Any, so its hash comes from whatever
        // object the caller stored there.
        var result = achievedWeeklyGoals?.hashCode() ?: 0
        result = 31 * result + days.hashCode()
        result = 31 * result + numberOfWeeks.hashCode()
        result = 31 * result + hasErrorFromApi.hashCode()
        return result
    }

    override fun toString(): String =
        "MonthlyCalendar(achievedWeeklyGoals=$achievedWeeklyGoals, days=$days, numberOfWeeks=$numberOfWeeks, hasErrorFromApi=$hasErrorFromApi)"
}
