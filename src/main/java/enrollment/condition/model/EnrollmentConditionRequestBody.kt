/*
 * A request payload pairing the condition data with a version number, serialized by Gson under the
 * keys data and version. Its parcel form is the nested data fields followed by one int, and the
 * parcel constructor reads them in that same order. The nested part has no presence flag, so data
 * must be non-null.
 */
package enrollment.condition.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EnrollmentConditionRequestBody(
    @SerializedName("data")
    val data: EnrollmentConditionDataResponse,
    @SerializedName("version")
    val version: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
        EnrollmentConditionDataResponse.CREATOR.createFromParcel(parcel),
        parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.writeToParcel(parcel, flags)
        parcel.writeInt(version)
    }

    companion object CREATOR : Parcelable.Creator<EnrollmentConditionRequestBody> {
        override fun createFromParcel(parcel: Parcel): EnrollmentConditionRequestBody {
            return EnrollmentConditionRequestBody(parcel)
        }

        override fun newArray(size: Int): Array<EnrollmentConditionRequestBody?> {
            return arrayOfNulls(size)
        }
    }
}
