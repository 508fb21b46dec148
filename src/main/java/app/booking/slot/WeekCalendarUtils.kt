/*
 * Compares dates by year, day, week and weekday using a Monday-first French-locale calendar set to
 * the device zone. Each read of frenchCalendar builds a new instance, so the apply chains in the
 * comparisons never overwrite each other's dates.
 */
package app.booking.slot

import java.util.Calendar
import java.util.Date
import java.util.Locale

object WeekCalendarUtils {
    /**
     * A new calendar is built on every access, so d1 and d2 below are separate objects.
     */
    val frenchCalendar: Calendar
        get() = Calendar.getInstance(Locale.FRANCE).apply {
            timeZone = Calendar.getInstance().timeZone
        }
    val currentFrenchDate: Date get() = frenchCalendar.time
    /**
     * The week number and week-based year are read from two separate calendars, each taken at the
     * moment it is read.
     */
    val currentWeekYear get() = WeekYear(frenchCalendar.get(Calendar.WEEK_OF_YEAR), frenchCalendar.weekYear)

    /**
     * Time of day is ignored, so two instants on the same day give false.
     */
    fun isDateAfter(date1: Date, date2: Date): Boolean {
        val d1 = frenchCalendar.apply { time = date1 }
        val d2 = frenchCalendar.apply { time = date2 }
        return d1.get(Calendar.YEAR) > d2.get(Calendar.YEAR) ||
            d1.get(Calendar.YEAR) == d2.get(Calendar.YEAR) && d1.get(Calendar.DAY_OF_YEAR) > d2.get(
                Calendar.DAY_OF_YEAR
            )
    }

    fun isSameWeekAndDay(date1: Date, date2: Date): Boolean = frenchCalendar
        .apply { time = date1 }
        .run {
            weekYear == frenchCalendar.apply { time = date2 }.weekYear &&
                frenchCalendar.apply { time = date1 }.get(Calendar.WEEK_OF_YEAR) ==
                frenchCalendar.apply { time = date2 }.get(Calendar.WEEK_OF_YEAR) &&
                frenchCalendar.apply { time = date1 }.get(Calendar.DAY_OF_WEEK) ==
                frenchCalendar.apply { time = date2 }.get(Calendar.DAY_OF_WEEK)
        }

    /**
     * weekYear is used rather than YEAR, so days of one week that straddle New Year still compare
     * as the same week.
     */
    fun isSameWeek(date1: Date, date2: Date): Boolean = frenchCalendar
        .apply { time = date1 }
        .run {
            weekYear == frenchCalendar.apply { time = date2 }.weekYear &&
                frenchCalendar.apply { time = date1 }.get(Calendar.WEEK_OF_YEAR) ==
                frenchCalendar.apply { time = date2 }.get(Calendar.WEEK_OF_YEAR)
        }
}
