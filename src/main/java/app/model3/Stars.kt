package app.model3

/**
 * Stars of a Move activity or session: the most it can earn and what was earned. The week
 * overview maps the answer's max_stars / achieved_stars into it (activity/WeekOverviewMapper).
 */
data class Stars(val maxValue: Int, val achievedValue: Int)
