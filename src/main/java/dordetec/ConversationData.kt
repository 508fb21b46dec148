/*
 * Bundles the chat history with a free-form state map, for JSON requests and for parceling. The
 * writer stores the message count and then each message, followed by the map size and then each
 * key with its value. createFromParcel must read the same fields in the same order, so a change to
 * either side needs the matching change on the other.
 */
package dordetec

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

internal data class ConversationData(
    @SerializedName("chat_history")
    val chatHistory: List<ChatMessage>,
    @SerializedName("conversation_state")
    val conversationState: Map<String, Any?>
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ConversationData> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ConversationData {
            return ConversationData(
                chatHistory = run {
                    // The size written first sets how many messages follow; zero gives an empty
                    // list.
                    val readSize = parcel.readInt()
                    ArrayList<ChatMessage>(readSize).apply {
                        repeat(readSize) {
                            add(ChatMessage.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                conversationState = run {
                    val readSize = parcel.readInt()
                    // A LinkedHashMap keeps the writer's key order, so a round trip preserves
                    // entry order.
                    val map = LinkedHashMap<String?, Any?>(readSize)
                    repeat(readSize) {
                        // The class loader lets readValue rebuild parcelable or serializable
                        // values stored in the map.
                        map[parcel.readString()] = parcel.readValue(ConversationData::class.java.classLoader)
                    }
                    // The cast is unchecked, so a null key read from the parcel stays in the map.
                    map as Map<String, Any?>
                }
            )
        }

        override fun newArray(size: Int): Array<ConversationData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(chatHistory.size)
        chatHistory.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(conversationState.size)
        conversationState.forEach {
            dest.writeString(it.key)
            dest.writeValue(it.value)
        }
    }
}
