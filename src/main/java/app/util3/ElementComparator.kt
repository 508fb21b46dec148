/*
 * Orders WeekDayToggle elements by week day through SessionUtils.compareNullable.
 */
package app.util3

import app.loki.ui2.SessionUtils
import reminders2.WeekDayToggle

class ElementComparator<T> : Comparator<T> {
  override fun compare(p0: T, p1: T): Int {
    // Despite the generic T, both arguments are cast, so any other element type throws
    // ClassCastException.
    return SessionUtils.compareNullable(
      (p0 as WeekDayToggle).getWeekDay(),
      (p1 as WeekDayToggle)?.getWeekDay()
    )
  }
}
