/*
 * Models the link and optional messages returned when a referral or invitation is created,
 * inherits ErrorResponse, and flattens itself into a Parcel with the messages nested inline.
 */
package referral

import android.os.Parcel
import android.os.Parcelable
import api.ErrorResponse
import com.google.gson.annotations.SerializedName

data class ReferralResponse(
    @SerializedName("url")
    val url: String,
    @SerializedName("messages")
    val messages: ReferralMessages?
) : ErrorResponse(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        // A 0 or 1 flag comes before the messages so the reader knows whether nested
        // ReferralMessages fields follow.
        if (messages == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            messages.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ReferralResponse> {
        override fun createFromParcel(parcel: Parcel): ReferralResponse {
            return ReferralResponse(
                url = parcel.readString()!!,
                messages = if (parcel.readInt() == 0) null else ReferralMessages.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ReferralResponse?> {
            return arrayOfNulls(size)
        }
    }

}
