/*
 * Top-level JSON body of the v1 save request, listing items under "reminders".
 */
package reminders2

import com.google.gson.annotations.SerializedName

data class RemindersRequestBody(
    @SerializedName("reminders")
    private val reminders: List<ReminderRequest>
)
