/*
 * Holds a therapist's id, names and picture reference, filled from JSON by Gson through the
 * serialized names and passed between Android components as a Parcelable. writeToParcel and
 * createFromParcel must use the same field order: the int id first, then first name, last name and
 * picture as strings.
 */
package app.me

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TherapistInfo(
    @SerializedName("id")
    val id: Int,

    @SerializedName("first_name")
    val firstName: String,

    @SerializedName("last_name")
    val lastName: String?,

    @SerializedName("profile_picture")
    val profilePicture: String?,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(profilePicture)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TherapistInfo> {
        override fun createFromParcel(parcel: Parcel): TherapistInfo {
            // The first name is read with a non-null assertion to match its non-null type, while
            // last name and picture may come back null.
            return TherapistInfo(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<TherapistInfo?> {
            return arrayOfNulls(size)
        }
    }
}
