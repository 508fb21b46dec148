/*
 * Parcelable name, photo and animation URLs of the intake specialist, written and read as four
 * strings in constructor order.
 */
package activation.journey

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IntakeSpecialistResponse(
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("photo_url") val photoUrl: String?,
    @SerializedName("care_team_animation_url") val careTeamAnimationUrl: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // First and last name are non-null in the type, so these two writeString calls never store
        // null.
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(photoUrl)
        parcel.writeString(careTeamAnimationUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntakeSpecialistResponse> = object : Parcelable.Creator<IntakeSpecialistResponse> {
            override fun createFromParcel(parcel: Parcel): IntakeSpecialistResponse {
                return IntakeSpecialistResponse(
                    firstName = parcel.readString()!!,
                    lastName = parcel.readString()!!,
                    photoUrl = parcel.readString(),
                    careTeamAnimationUrl = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<IntakeSpecialistResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
