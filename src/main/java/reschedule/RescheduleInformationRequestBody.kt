/*
 * Gson-mapped, parcelable request body for reschedule information: an optional slot, a required
 * timezone string and an optional therapist id, under snake_case JSON keys.
 */
package reschedule

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RescheduleInformationRequestBody(
        @SerializedName("slot")
        val availableSlot: AvailableSlotResponse?,

        @SerializedName("timezone")
        val timezone: String,

        @SerializedName("therapist_id")
        val therapistId: String?
) : Parcelable
