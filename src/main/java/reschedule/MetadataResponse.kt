/*
 * Holds a preferred language and a call type from JSON and parcels them as two non-null strings,
 * preferred language first. The Parcel constructor reads them in that order and fails through !!
 * if either slot holds null.
 */
package reschedule

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MetadataResponse(
    @SerializedName("preferred_language")
    val preferredLanguage: String,
    @SerializedName("call_type")
    val callType: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(preferredLanguage)
        parcel.writeString(callType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MetadataResponse> {
        override fun createFromParcel(parcel: Parcel): MetadataResponse {
            return MetadataResponse(parcel)
        }

        override fun newArray(size: Int): Array<MetadataResponse?> {
            return arrayOfNulls(size)
        }
    }
}
