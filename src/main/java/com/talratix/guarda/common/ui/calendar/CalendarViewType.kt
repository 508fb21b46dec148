/*
 * Calendar layouts, each with an integer value: 2 for monthly, 3 for weekly.
 */
package com.talratix.guarda.common.ui.calendar

enum class CalendarViewType(val value: Int) {
    MONTHLY(2),
    WEEKLY(3)
}
