/*
 * A Gson-mapped wrapper around an optional conditions config, made Parcelable by writing a
 * presence flag before the nested object. writeToParcel writes 0 and stops when conditions is
 * null, or writes 1 followed by the conditions' own fields. The parcel constructor reads that flag
 * first and only then delegates to EnrollmentConfigResponse.CREATOR, so both sides must keep the
 * same order.
 */
package enrollment.condition.model

import android.os.Parcel
import android.os.Parcelable
import enrollment.response.EnrollmentConfigResponse
import com.google.gson.annotations.SerializedName

data class EnrollmentConditionConfigsResponse(
    @SerializedName("conditions")
    val conditions: EnrollmentConfigResponse? = null
) : Parcelable {
    // A leading flag tells whether the conditions follow in the parcel
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else EnrollmentConfigResponse.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (conditions == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        conditions.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<EnrollmentConditionConfigsResponse> {
        override fun createFromParcel(parcel: Parcel): EnrollmentConditionConfigsResponse {
            return EnrollmentConditionConfigsResponse(parcel)
        }

        override fun newArray(size: Int): Array<EnrollmentConditionConfigsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
