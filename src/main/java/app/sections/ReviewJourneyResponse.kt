/*
 * Gson-mapped response with a nullable unit and title, built on BaseResponse with null. The parcel
 * holds unit then title, and createFromParcel reads them in that order; since both are strings,
 * swapping one side would exchange them without any error.
 */
package app.sections

import android.os.Parcel
import android.os.Parcelable
import api.OrderedErrorResponse as BaseResponse
import com.google.gson.annotations.SerializedName

data class ReviewJourneyResponse(
    @SerializedName("unit") val unit: String?,
    @SerializedName("title") val title: String?
) : BaseResponse(null), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(unit)
        parcel.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<ReviewJourneyResponse> {
        override fun createFromParcel(parcel: Parcel): ReviewJourneyResponse {
            return ReviewJourneyResponse(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ReviewJourneyResponse?> {
            return arrayOfNulls(size)
        }
    }

}
