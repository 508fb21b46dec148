/*
 * Holds five optional strings read by Gson from JSON and parcelled in declaration order, with the
 * creator reading them back in that same order. isIncomplete lets callers check that the four
 * fields other than nickname are all set before using them.
 */
package app.me

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SendBird(
    @SerializedName("access_token") val accessToken: String?,
    @SerializedName("sendbird_id") val sendBirdId: String?,
    @SerializedName("channel_url") val channelUrl: String?,
    @SerializedName("application_id") val applicationId: String?,
    @SerializedName("nickname") val nickname: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SendBird> {
        override fun createFromParcel(parcel: Parcel): SendBird {
            return SendBird(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SendBird?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns true when any of accessToken, sendBirdId, channelUrl or applicationId is null.
     * nickname is not checked, so an object whose only null field is nickname still counts as
     * complete.
     */
    fun isIncomplete(): Boolean {
        return accessToken == null || sendBirdId == null || channelUrl == null || applicationId == null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        parcel.writeString(sendBirdId)
        parcel.writeString(channelUrl)
        parcel.writeString(applicationId)
        parcel.writeString(nickname)
    }
}
