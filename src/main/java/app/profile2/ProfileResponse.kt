/*
 * Wraps the user, insurance and optional review-journey parts of a profile reply, and passes 0 to
 * the ErrorResponse constructor. Parcelling nests each part's own writeToParcel in a fixed order,
 * and an int flag marks whether a review journey follows.
 */
package app.profile2

import android.os.Parcel
import android.os.Parcelable
import api.ErrorResponse
import com.google.gson.annotations.SerializedName

data class ProfileResponse(
    @SerializedName("profile") val user: UserResponse,
    @SerializedName("insurance_info") val insurance: InsuranceResponse,
    @SerializedName("review_journey") val reviewJourney: ReviewJourneyResponse?
) : ErrorResponse(0), Parcelable {
    constructor(parcel: Parcel) : this(
        UserResponse.CREATOR.createFromParcel(parcel),
        InsuranceResponse.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ReviewJourneyResponse.CREATOR.createFromParcel(parcel)
    )

    /**
     * For example, with no review journey the tail is a single 0. Otherwise it is a 1 followed by
     * the journey's two strings, which matches the constructor's readInt check.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        user.writeToParcel(parcel, flags)
        insurance.writeToParcel(parcel, flags)
        if (reviewJourney == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            reviewJourney.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ProfileResponse> {
        override fun createFromParcel(parcel: Parcel): ProfileResponse {
            return ProfileResponse(parcel)
        }

        override fun newArray(size: Int): Array<ProfileResponse?> {
            return arrayOfNulls(size)
        }
    }
}
