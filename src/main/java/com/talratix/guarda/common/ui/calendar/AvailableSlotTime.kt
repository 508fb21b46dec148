/*
 * Day-slot choices, each pairing the string key sent to the API with a string resource id for its
 * label. The companion object has no members.
 */
package com.talratix.guarda.common.ui.calendar

import com.talratix.guarda.R

enum class AvailableSlotTime(@JvmField val apiKey: String, val labelKey: Int) {
    ALL_DAY(apiKey = "all_day", labelKey = R.string.calendar_select_all_day_slot_label),
    MORNING(apiKey = "morning", labelKey = R.string.calendar_select_morning_slot_label),
    AFTERNOON(apiKey = "afternoon", labelKey = R.string.calendar_select_afternoon_slot_label);

    companion object
}
