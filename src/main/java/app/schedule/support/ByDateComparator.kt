/*
 * Orders WeekDayPlan items by date; arguments of any other type fail the cast with
 * ClassCastException.
 */
package app.schedule.support

import app.schedule.WeekDayPlan

class ByDateComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((a as WeekDayPlan).date, (b as WeekDayPlan).date)
    }
}
