/*
 * Represents the result of an enrollment post. It extends ErrorResponse, passing 0 to its
 * constructor, and holds optional metadata and non-null navigation. Metadata is parcelled behind a
 * presence int. Navigation has no flag because it cannot be null, so the reader always parses it
 * directly.
 */
package enrollment.response

import android.os.Parcel
import android.os.Parcelable
import api.ErrorResponse
import com.google.gson.annotations.SerializedName

data class EnrollmentPostResponse(
    @SerializedName("metadata") val metadata: EnrollmentMetaDataResponse? = null,
    @SerializedName("navigation") val navigation: EnrollmentNavigationResponse
): ErrorResponse(0), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnrollmentPostResponse> = object : Parcelable.Creator<EnrollmentPostResponse> {
            override fun createFromParcel(`in`: Parcel): EnrollmentPostResponse {
                return EnrollmentPostResponse(
                    if (`in`.readInt() != 0) EnrollmentMetaDataResponse.CREATOR.createFromParcel(`in`) else null,
                    EnrollmentNavigationResponse.CREATOR.createFromParcel(`in`)
                )
            }

            override fun newArray(size: Int): Array<EnrollmentPostResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (metadata != null) {
            dest.writeInt(1)
            metadata.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }

        // No presence int is written here, and createFromParcel reads navigation directly after
        // the metadata.
        navigation.writeToParcel(dest, flags)
    }
}
