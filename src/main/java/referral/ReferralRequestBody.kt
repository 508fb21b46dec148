/*
 * Carries the optional call-to-action condition and type sent as the JSON body of the referral and
 * invitation requests, and can be stored in a Parcel.
 */
package referral

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReferralRequestBody(
    @SerializedName("cta_condition")
    private val ctaCondition: String? = null,
    @SerializedName("type")
    private val type: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order must match createFromParcel: condition first, then type.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ctaCondition)
        dest.writeString(type)
    }

    companion object CREATOR : Parcelable.Creator<ReferralRequestBody> {
        override fun createFromParcel(parcel: Parcel): ReferralRequestBody {
            return ReferralRequestBody(
                ctaCondition = parcel.readString(),
                type = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ReferralRequestBody?> {
            return arrayOfNulls(size)
        }
    }
}
