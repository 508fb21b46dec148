/*
 * Holds the strings listed under "required" and parcels them as one string list.
 * createStringArrayList rebuilds the list, and the non-null assertion means a parcel holding a
 * null list fails on read.
 */
package enrollment.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EnrollmentValidationResponse(
    @SerializedName("required") val required: List<String>
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnrollmentValidationResponse> = object : Parcelable.Creator<EnrollmentValidationResponse> {
            override fun createFromParcel(`in`: Parcel): EnrollmentValidationResponse {
                return EnrollmentValidationResponse(
                    `in`.createStringArrayList()!!
                )
            }

            override fun newArray(size: Int): Array<EnrollmentValidationResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the size followed by each string, which is the layout createStringArrayList
        // expects.
        dest.writeStringList(required)
    }
}
