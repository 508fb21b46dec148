/*
 * JSON body for the v2 schedule call; Gson writes each private field under its snake_case key, and
 * reminderTime and selectedOption are sent as plain strings.
 */
package reminders2

import com.google.gson.annotations.SerializedName

data class ScheduleReminderBody(
    @SerializedName("activity_uuid")
    private val activityUuid: String,
    @SerializedName("message_uuid")
    private val messageUuid: String,
    @SerializedName("reminder_time")
    private val reminderTime: String,
    @SerializedName("create_calendar_event")
    private val createCalendarEvent: Boolean,
    @SerializedName("selected_option")
    private val selectedOption: String
)
