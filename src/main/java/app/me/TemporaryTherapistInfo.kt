/*
 * Holds an optional numeric id and three optional strings, mapped from JSON by Gson and parcelled
 * as a Parcelable, and PtoInfo embeds it behind its own presence flag. Only id gets a 0/1 marker,
 * since an Int has no null form in the parcel, while the strings rely on writeString's own null
 * handling.
 */
package app.me

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TemporaryTherapistInfo(
    @SerializedName("id") val id: Int?,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("profile_picture") val profilePicture: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<TemporaryTherapistInfo> {
        override fun createFromParcel(parcel: Parcel): TemporaryTherapistInfo {
            return TemporaryTherapistInfo(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TemporaryTherapistInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, id 42 writes 1 then 42, while a null id writes a single 0.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(profilePicture)
    }
}
