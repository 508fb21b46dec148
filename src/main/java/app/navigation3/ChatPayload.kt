/*
 * Carries a chat notification's optional push title and required message, read by Gson from the
 * JSON keys and passed between Android components as a Parcelable; writeToParcel and CREATOR must
 * keep the same order, title first and then message.
 */
package app.navigation3

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ChatPayload constructor(
    @SerializedName("push_title")
    val title: String?,
    @SerializedName("message")
    val message:String):Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(message)
    }

    override fun equals(other: Any?): Boolean {
        if(this === other){
            return true
        }
        other?: return false
        if(other !is ChatPayload){
            return false
        }
        if(title != other.title){
            return false
        }
        if(message != other.message){
            return false
        }
        return true
    }

    /**
     * A null title hashes as 0, so ChatPayload(null, "hi") hashes to "hi".hashCode(), which fits
     * equals treating two null titles as equal.
     */
    override fun hashCode(): Int = 31 * (title?.hashCode() ?: 0) + message.hashCode()

    override fun toString(): String = "ChatPayload(title=$title, message=$message)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatPayload> = object : Parcelable.Creator<ChatPayload> {
            // message is non-null by type, so a null string read here throws a
            // NullPointerException.
            override fun createFromParcel(parcel: Parcel): ChatPayload = ChatPayload(
                parcel.readString(),
                parcel.readString()!!)

            override fun newArray(size: Int): Array<ChatPayload?> = arrayOfNulls(size)
        }
    }
}
