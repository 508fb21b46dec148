/*
 * One selectable interest from the server, with id, name and a selected flag, written to a Parcel
 * as an int, a string and a 1-or-0 int.
 */
package personal.interests

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PersonalInterestsDataResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("is_selected") val isSelected: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonalInterestsDataResponse> = object : Parcelable.Creator<PersonalInterestsDataResponse> {
            override fun createFromParcel(parcel: Parcel): PersonalInterestsDataResponse {
                return PersonalInterestsDataResponse(
                    id = parcel.readInt(),
                    name = parcel.readString()!!,
                    isSelected = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<PersonalInterestsDataResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
