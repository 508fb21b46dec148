/*
 * Gson-mapped, parcelable reschedule response holding the current appointment, the list of
 * available slots, metadata and the therapist's name, each read from its snake_case JSON key.
 */
package reschedule

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RescheduleInformationResponse(
        @SerializedName("appointment")
        val appointment: AppointmentResponse,

        @SerializedName("availability")
        val availability: List<AvailableSlotResponse>,

        @SerializedName("metadata")
        val metadata: MetadataResponse,

        @SerializedName("therapist_name")
        val therapistName: String
) : Parcelable
