/*
 * Holds an optional unit and title for the review journey, and parcels them as two strings in the
 * order the Parcel constructor reads them back.
 */
package app.profile2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReviewJourneyResponse(
    @SerializedName("unit") val unit: String? = null,
    @SerializedName("title") val title: String? = null
) : Parcelable {
    /**
     * Both fields are nullable, so a null written by writeToParcel is read back as null without
     * failing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(unit)
        parcel.writeString(title)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ReviewJourneyResponse> {
        override fun createFromParcel(parcel: Parcel): ReviewJourneyResponse {
            return ReviewJourneyResponse(parcel)
        }

        override fun newArray(size: Int): Array<ReviewJourneyResponse?> {
            return arrayOfNulls(size)
        }
    }
}
