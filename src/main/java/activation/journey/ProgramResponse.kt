/*
 * Parcelable program details: two animation URLs and an optional hasJalnoVanSession flag mapped
 * from has_pelvic_profile_session, passed through Parcels with the layout described on
 * writeToParcel.
 */
package activation.journey

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProgramResponse(
    @SerializedName("exercises_animation_url") val exercisesAnimationUrl: String?,
    @SerializedName("plan_animation_url") val planAnimationUrl: String?,
    @SerializedName("has_pelvic_profile_session") val hasJalnoVanSession: Boolean?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel layout: both URLs via writeString, which handles null, then a three-state
     * hasJalnoVanSession. 0 means null, 1 then 1 means true, 1 then 0 means false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(exercisesAnimationUrl)
        parcel.writeString(planAnimationUrl)
        if (hasJalnoVanSession == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasJalnoVanSession) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProgramResponse> = object : Parcelable.Creator<ProgramResponse> {
            // Reads in write order: both strings, then the flag's presence int, and only when that
            // is nonzero a second int for its value. Any nonzero value counts as true.
            override fun createFromParcel(parcel: Parcel): ProgramResponse {
                return ProgramResponse(
                    exercisesAnimationUrl = parcel.readString(),
                    planAnimationUrl = parcel.readString(),
                    hasJalnoVanSession = if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt() != 0
                    }
                )
            }

            override fun newArray(size: Int): Array<ProgramResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
