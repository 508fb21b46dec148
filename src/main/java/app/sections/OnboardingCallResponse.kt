/*
 * Describes an onboarding call with its links, date, appointment id, reschedule method, call type
 * and missed flag, all of them nullable, and parcels it field by field. Strings are written and
 * read directly. The two non-string fields each get a leading int flag so that null survives the
 * round trip.
 */
package app.sections

import android.os.Parcel
import android.os.Parcelable
import api.OrderedErrorResponse
import com.google.gson.annotations.SerializedName
import com.talratix.guarda.dashboard.home.logic.sections.CallTypeResponse

data class OnboardingCallResponse(
    @SerializedName("call_link")
    val callLink: String?,
    @SerializedName("reschedule_link")
    val rescheduleLink: String?,
    @SerializedName("call_date")
    val callDate: String?,
    @SerializedName("appointment_uuid")
    val appointmentUUID: String?,
    @SerializedName("reschedule_method")
    val rescheduleMethod: String?,
    @SerializedName("call_type")
    val callType: CallTypeResponse?,
    @SerializedName("call_missed")
    val wasCallMissed: Boolean?
) : OrderedErrorResponse(), Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OnboardingCallResponse> {

            // Reads in write order: five strings, then a callType int where 0 means null and any
            // other value means a CallTypeResponse follows, then a wasCallMissed presence int and,
            // if that is nonzero, a second int where nonzero means true. Example: the ints 1,0
            // give false, while a single 0 gives null.
            override fun createFromParcel(parcel: Parcel): OnboardingCallResponse =
                OnboardingCallResponse(
                    callLink = parcel.readString(),
                    rescheduleLink = parcel.readString(),
                    callDate = parcel.readString(),
                    appointmentUUID = parcel.readString(),
                    rescheduleMethod = parcel.readString(),
                    callType = parcel.readInt()
                        .takeIf { it != 0 }
                        ?.let { CallTypeResponse.CREATOR.createFromParcel(parcel) },
                    // presence flag first, then the value
                    wasCallMissed = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                )

            override fun newArray(size: Int): Array<OnboardingCallResponse?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(callLink)
        parcel.writeString(rescheduleLink)
        parcel.writeString(callDate)
        parcel.writeString(appointmentUUID)
        parcel.writeString(rescheduleMethod)
        // Writing 0 with no payload after it lets the reader skip the CallTypeResponse entirely.
        if (callType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            callType.writeToParcel(parcel, flags)
        }
        if (wasCallMissed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // After the presence flag of 1, true is written as 1 and false as 0.
            parcel.writeInt(if (wasCallMissed) 1 else 0)
        }
    }
}
