package app.calendar

import java.util.Calendar

/** The number of calendar rows (weeks) that this calendar's month spans. */
fun Calendar.numberOfWeeks(): Int = getActualMaximum(Calendar.WEEK_OF_MONTH)
