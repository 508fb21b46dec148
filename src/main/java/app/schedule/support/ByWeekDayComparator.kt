/*
 * Orders WeekDayPlan items by weekDay; arguments of any other type fail the cast with
 * ClassCastException.
 */
package app.schedule.support

import app.schedule.WeekDayPlan

class ByWeekDayComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((a as WeekDayPlan).weekDay, (b as WeekDayPlan).weekDay)
    }
}
