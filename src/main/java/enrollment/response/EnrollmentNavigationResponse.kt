/*
 * Pairs a previous step and a next step as NavigationResponse objects and parcels each behind a
 * presence int, so either may be null. The writer and the reader both handle the previous step's
 * flag and fields before the next step's.
 */
package enrollment.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EnrollmentNavigationResponse(
    @SerializedName("previous_step") val previousStep: NavigationResponse? = null,
    @SerializedName("next_step") val nextStep: NavigationResponse? = null
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnrollmentNavigationResponse> = object : Parcelable.Creator<EnrollmentNavigationResponse> {
            override fun createFromParcel(`in`: Parcel): EnrollmentNavigationResponse {
                // Kotlin evaluates arguments left to right, so the first readInt belongs to
                // previousStep and the second is read only after previousStep's fields.
                return EnrollmentNavigationResponse(
                    if (`in`.readInt() != 0) NavigationResponse.CREATOR.createFromParcel(`in`) else null,
                    if (`in`.readInt() != 0) NavigationResponse.CREATOR.createFromParcel(`in`) else null
                )
            }

            override fun newArray(size: Int): Array<EnrollmentNavigationResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 1 tells the reader that the step's fields follow; a 0 stands alone.
        if (previousStep != null) {
            dest.writeInt(1)
            previousStep.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }

        if (nextStep != null) {
            dest.writeInt(1)
            nextStep.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }
}
