/*
 * JSON item for one reminder in the v1 save request; Gson writes each private field under its
 * SerializedName key.
 */
package reminders2

import com.google.gson.annotations.SerializedName

data class ReminderRequest(
    @SerializedName("alert")
    private val alert: Int,
    @SerializedName("created_at")
    private val createdAt: Long,
    @SerializedName("days_of_week")
    private val daysOfWeek: List<String>,
    @SerializedName("hour")
    private val hour: Int,
    @SerializedName("min")
    private val min: Int
)
