/*
 * Holds an optional TemporaryTherapistInfo, then type, status and start strings and an optional
 * finish string, filled by Gson from JSON and sent between components as a Parcelable. Only the
 * nested object gets a 0/1 presence flag, because writeString can record a null string by itself.
 */
package app.me

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PtoInfo(
    @SerializedName("temporary_therapist_info") val temporaryTherapistInfo: TemporaryTherapistInfo?,
    @SerializedName("type") val type: String,
    @SerializedName("status") val status: String,
    @SerializedName("start_at") val startAt: String,
    @SerializedName("finish_at") val finishAt: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PtoInfo> {
        override fun createFromParcel(parcel: Parcel): PtoInfo {
            return PtoInfo(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    TemporaryTherapistInfo.CREATOR.createFromParcel(parcel)
                },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PtoInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (temporaryTherapistInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            temporaryTherapistInfo.writeToParcel(parcel, flags)
        }
        parcel.writeString(type)
        parcel.writeString(status)
        parcel.writeString(startAt)
        parcel.writeString(finishAt)
    }
}
