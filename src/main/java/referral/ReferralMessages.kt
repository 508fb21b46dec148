/*
 * Holds the referral message texts that Gson reads from JSON, and lets them travel inside a
 * Parcel.
 */
package referral

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReferralMessages(
    @SerializedName("email")
    val email: String?,
    @SerializedName("default")
    val default: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String = "ReferralMessagesResponse(email=$email, default=$default)"

    /**
     * Fields are written in the order createFromParcel reads them, and changing one side without
     * the other would swap or misread values. Nulls pass through as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        dest.writeString(default)
    }

    companion object CREATOR : Parcelable.Creator<ReferralMessages> {
        override fun createFromParcel(parcel: Parcel): ReferralMessages = ReferralMessages(
            email = parcel.readString(),
            default = parcel.readString()
        )

        override fun newArray(size: Int): Array<ReferralMessages?> = arrayOfNulls(size)
    }

}
