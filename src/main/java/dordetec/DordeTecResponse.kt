/*
 * Carries a reply: the message text, the updated conversation state map and a flag that ends the
 * activity. The parcel holds the message, then the map size with its key and value pairs, then the
 * flag as an int, and the reader takes them back in that order.
 */
package dordetec

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

internal data class DordeTecResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("conversation_state")
    val conversationState: Map<String, Any?>,
    @SerializedName("activity_end")
    val activityEnd: Boolean
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<DordeTecResponse> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): DordeTecResponse {
            return DordeTecResponse(
                message = parcel.readString()!!,
                conversationState = run {
                    val readSize = parcel.readInt()
                    // Sizing a LinkedHashMap from the count keeps the writer's entry order.
                    val map = LinkedHashMap<String?, Any?>(readSize)
                    repeat(readSize) {
                        map[parcel.readString()] = parcel.readValue(DordeTecResponse::class.java.classLoader)
                    }
                    map as Map<String, Any?>
                },
                activityEnd = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DordeTecResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
        dest.writeInt(conversationState.size)
        conversationState.forEach {
            dest.writeString(it.key)
            dest.writeValue(it.value)
        }
        // The flag is stored as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (activityEnd) 1 else 0)
    }
}
