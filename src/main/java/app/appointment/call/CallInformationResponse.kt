/*
 * Models the call screen data that Gson fills from JSON keys and that Android can pass between
 * components as a Parcel. Writing and reading handle the fields in one fixed order, and the
 * platform and professional objects are nested inline in the same parcel, so both sides must
 * change together.
 */
package app.appointment.call

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CallInformationResponse(
    @SerializedName("title")
    val title: String,
    @SerializedName("start_time")
    val startTime: String,
    @SerializedName("call_link")
    val callLink: String,
    @SerializedName("platform")
    val platform: PlatformResponse,
    @SerializedName("completed")
    val completed: Boolean,
    @SerializedName("professional")
    val professional: ProfessionalResponse
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CallInformationResponse> {
        override fun createFromParcel(parcel: Parcel): CallInformationResponse {
            return CallInformationResponse(parcel)
        }

        override fun newArray(size: Int): Array<CallInformationResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them. A true completed flag is stored
     * as 1, and any nonzero value reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        PlatformResponse.createFromParcel(parcel),
        parcel.readInt() != 0,
        ProfessionalResponse.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(startTime)
        parcel.writeString(callLink)
        platform.writeToParcel(parcel, flags)
        parcel.writeInt(if (completed) 1 else 0)
        professional.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
