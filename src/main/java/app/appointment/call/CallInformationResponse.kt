package app.appointment.call

import android.os.Parcel
import android.os.Parcelable
import k9.b_2

data class CallInformationResponse(
    @b_2("title")
    val title: String,
    @b_2("start_time")
    val startTime: String,
    @b_2("call_link")
    val callLink: String,
    @b_2("platform")
    val platform: PlatformResponse,
    @b_2("completed")
    val completed: Boolean,
    @b_2("professional")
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
     * Order must match writeToParcel exactly; nested objects are read inline through their
     * creators, with no type marker.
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
        // Stored as 1 or 0; on reading, any nonzero value becomes true.
        parcel.writeInt(if (completed) 1 else 0)
        professional.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
