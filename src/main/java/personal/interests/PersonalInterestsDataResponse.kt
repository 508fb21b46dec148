package personal.interests

import android.os.Parcel
import android.os.Parcelable
import k9.b_2

/**
 * Parcel layout: id, name, then isSelected as 1 or 0. Reads must follow this exact order. Any
 * nonzero flag reads back as true.
 */
data class PersonalInterestsDataResponse(
    @b_2("id") val id: Int,
    @b_2("name") val name: String,
    @b_2("is_selected") val isSelected: Boolean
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
                    name = parcel.readString(),
                    isSelected = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<PersonalInterestsDataResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
