/*
 * Describes a reminder setup for one activity, mapped from snake_case JSON keys, including its
 * selectable options.
 */
package com.talratix.guarda.chat.logic.domain.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only activityUuid is required; any other missing key falls back to the default shown below.
 */
@Serializable
data class ReminderScheduleInfo(
    @SerialName("activity_uuid") val activityUuid: String,
    @SerialName("is_calendar_enabled") val isCalendarEnabled: Boolean = false,
    @SerialName("reminder_time") val reminderTime: String? = null,
    @SerialName("selected_option") val selectedOption: String? = null,
    val options: List<ReminderScheduleOption> = emptyList(),
)
