/*
 * Describes the seven weekdays, each carrying four string resources plus a fixed English
 * three-letter short name and a two-letter calendar code. The codes are literals, so unlike the
 * resources they are the same in every locale.
 */
package com.talratix.guarda.domain

import androidx.annotation.StringRes
import com.talratix.guarda.R

/**
 * Declaration order starts at Monday, so ordinal runs from 0 for MONDAY to 6 for SUNDAY and
 * entries yields a Monday-first week.
 */
enum class WeekDay(
    @StringRes val dayResId: Int,
    @StringRes val dayInitialResId: Int,
    @StringRes val dayPlanResId: Int,
    @StringRes val dayFullNameResId: Int,
    val shortName: String,
    val calendarName: String
) {
    /**
     * The string resource names for MONDAY carry no day word, while every other day's names
     * include their own day.
     */
    MONDAY(R.string.weekday_full, R.string.weekday_initial, R.string.weekday_abbreviated, R.string.weekday_name, "Mon", "MO"),
    TUESDAY(R.string.weekday_tuesday_full, R.string.weekday_tuesday_initial, R.string.weekday_tuesday_abbreviated, R.string.weekday_tuesday_name, "Tue", "TU"),
    WEDNESDAY(R.string.weekday_wednesday_full, R.string.weekday_wednesday_initial, R.string.weekday_wednesday_abbreviated, R.string.weekday_wednesday_name, "Wed", "WE"),
    THURSDAY(R.string.weekday_thursday_full, R.string.weekday_thursday_initial, R.string.weekday_thursday_abbreviated, R.string.weekday_thursday_name, "Thu", "TH"),
    FRIDAY(R.string.weekday_friday_full, R.string.weekday_friday_initial, R.string.weekday_friday_abbreviated, R.string.weekday_friday_name, "Fri", "FR"),
    SATURDAY(R.string.weekday_saturday_full, R.string.weekday_saturday_initial, R.string.weekday_saturday_abbreviated, R.string.weekday_saturday_name, "Sat", "SA"),
    SUNDAY(R.string.weekday_sunday_full, R.string.weekday_sunday_initial, R.string.weekday_sunday_abbreviated, R.string.weekday_sunday_name, "Sun", "SU")
    ;
}
