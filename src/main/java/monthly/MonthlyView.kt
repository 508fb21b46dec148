/*
 * Pairs a month's String-keyed day plans with its summary and paging flags.
 */
package monthly

import app.schedule.WeekDayPlan

data class MonthlyView(
    val hasPrevious: Boolean,
    val hasNext: Boolean,
    val data: Map<String, WeekDayPlan>,
    val monthlySummary: MonthlySummary
)
