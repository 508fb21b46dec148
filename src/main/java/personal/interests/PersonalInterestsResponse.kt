/*
 * Server response holding an optional count and an optional list of interests, made Parcelable by
 * hand. It is a plain class rather than a data class, so equals and hashCode compare identity.
 */
package personal.interests

import android.os.Parcel
import android.os.Parcelable
import api.ErrorResponse
import com.google.gson.annotations.SerializedName

class PersonalInterestsResponse(
    @SerializedName("count") val count: Int? = null,
    @SerializedName("data") val data: ArrayList<PersonalInterestsDataResponse>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcelWrite: Parcel,
        flags: Int
    ) {
        // Layout: a presence int and value for count, then a presence int, the list size and each
        // element's fields inline. Count null with one item gives 0, 1, 1, followed by that item's
        // id, name and selected values.
        if (count == null) {
            parcelWrite.writeInt(0)
        } else {
            parcelWrite.writeInt(1)
            parcelWrite.writeInt(count)
        }
        if (data == null) {
            parcelWrite.writeInt(0)
        } else {
            parcelWrite.writeInt(1)
            parcelWrite.writeInt(data.size)
            // Elements are written through their own writeToParcel with no class marker, so the
            // reader must know they are PersonalInterestsDataResponse.
            data.forEach {
                it.writeToParcel(parcelWrite, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonalInterestsResponse> =
            object : Parcelable.Creator<PersonalInterestsResponse> {
                override fun createFromParcel(parcelRead: Parcel): PersonalInterestsResponse {
                    return PersonalInterestsResponse(
                        count = if (parcelRead.readInt() == 0) null else parcelRead.readInt(),
                        data = if (parcelRead.readInt() == 0) {
                            null
                        } else {
                            MutableList(
                                parcelRead.readInt()
                            ) {
                                PersonalInterestsDataResponse.CREATOR.createFromParcel(parcelRead)
                            }
                        }?.let { ArrayList(it) }
                    )
                }

                override fun newArray(size: Int): Array<PersonalInterestsResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
