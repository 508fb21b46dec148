/*
 * Holds the ready flag of a chat-ready response and makes it Parcelable by writing the boolean as
 * a single int.
 */
package chat.ready

import android.os.Parcel
import android.os.Parcelable
import api.ErrorResponse
import com.google.gson.annotations.SerializedName

data class ChatReadyResponse(
    @field:SerializedName("ready") val ready: Boolean,
) : ErrorResponse(), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written as 1 or 0; createFromParcel reads it back with any nonzero value meaning true,
        // so both sides must stay in step.
        dest.writeInt(if (ready) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatReadyResponse> {

            override fun createFromParcel(parcel: Parcel): ChatReadyResponse {
                return ChatReadyResponse(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<ChatReadyResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
