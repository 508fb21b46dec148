/*
 * Holds the selected condition, mapped from the JSON key selected_condition, and parcels it as a
 * single nullable string.
 */
package enrollment.condition.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EnrollmentConditionDataResponse(
    @SerializedName("selected_condition")
    val selectedCondition: String? = null,
) : Parcelable {

    /**
     * Reads back the one string that writeToParcel writes; a null selection comes back as null,
     * because writeString accepts null.
     */
    constructor(parcel: Parcel) : this(parcel.readString())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(selectedCondition)
    }

    companion object CREATOR : Parcelable.Creator<EnrollmentConditionDataResponse> {
        override fun createFromParcel(parcel: Parcel): EnrollmentConditionDataResponse {
            return EnrollmentConditionDataResponse(parcel)
        }

        override fun newArray(size: Int): Array<EnrollmentConditionDataResponse?> {
            return arrayOfNulls(size)
        }
    }
}
