package schedule

import app.booking.slot.DateUtils2
import java.util.Calendar
import java.util.Date

/** The calendar of a day (month zero-based, as in Calendar). */
fun calendarOf(year: Int, month: Int, day: Int): Calendar = DateUtils2.createDateCalendar(year, month, day)

/** Whole [unit]s (Calendar.MONTH or WEEK_OF_YEAR boundaries) between two dates, whichever comes first. */
fun diffUnits(from: Date, to: Date, unit: Int): Int = DateUtils2.diffUnits(from, to, unit)
