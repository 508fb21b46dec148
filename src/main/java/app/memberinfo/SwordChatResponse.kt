/*
 * Wraps a channel uuid decoded from JSON and parcels it as a single string. MemberInfoResponse
 * writes it after a presence flag and reads it back through CREATOR, whose !! throws
 * NullPointerException if the stored string is null.
 */
package app.memberinfo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SwordChatResponse(
    @SerializedName("channel_uuid")
    val channelUuid: String
) : Parcelable {
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(channelUuid)
    }

    override fun describeContents(): Int = 0

    override fun toString() = "SwordChatResponse(channelUuid=$channelUuid)"

    class SwordChatResponseCreator : Parcelable.Creator<SwordChatResponse> {
        override fun createFromParcel(parcel: Parcel) = SwordChatResponse(
            channelUuid = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<SwordChatResponse>(size)
    }

    companion object {
        @JvmField
        val CREATOR = SwordChatResponseCreator()
    }
}
