/*
 * Holds one chat turn, its text and role, which Gson serializes under the snake-case keys and
 * which is passed between Android components as a Parcelable. The parcel holds the content string
 * followed by the role's own fields, and the reader takes them back in that order.
 */
package dordetec

import android.os.Parcel
import android.os.Parcelable
import com.talratix.guarda.loki.dordetec.request.Role
import com.google.gson.annotations.SerializedName

internal data class ChatMessage(
    @SerializedName("content")
    val content: String,
    @SerializedName("role")
    val role: Role
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ChatMessage> {
        override fun createFromParcel(parcel: Parcel): ChatMessage {
            // A null content string in the parcel throws a NullPointerException here rather than
            // building a message.
            return ChatMessage(
                content = parcel.readString()!!,
                role = Role.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ChatMessage?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(content)
        this.role.writeToParcel(dest, flags)
    }
}
