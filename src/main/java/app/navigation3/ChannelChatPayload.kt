package app.navigation3

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The parcel layout is four strings in field order. The event and channelUuid slots must not be
 * null; title and message may be.
 */
class ChannelChatPayload constructor(
    @SerializedName("event")
    val event:String,
    @SerializedName("channel_uuid")
    val channelUuid:String,
    @SerializedName("title")
    val title:String?,
    @SerializedName("message")
    val message:String?): Parcelable {
    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of [.writeToParcel],
     * the return value of this method must include the
     * [.CONTENTS_FILE_DESCRIPTOR] bit.
     *
     * @return a bitmask indicating the set of special object types marshaled
     * by this Parcelable object instance.
     */
    override fun describeContents(): Int = 0

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or [.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(event)
        dest.writeString(channelUuid)
        // writeString accepts null, and readString returns it as null again.
        dest.writeString(title)
        dest.writeString(message)
    }

    /**
     * Uses the same four fields as hashCode, so equal payloads always hash equally.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other){
            return true
        }
        other?: return false
        if(other !is ChannelChatPayload){
            return false
        }
        if(event != other.event){
            return false
        }
        if(channelUuid != other.channelUuid){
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
     * Combines the fields with multiplier 31; a null field counts as 0, and Int overflow wraps.
     * Example: event "a" (97), channelUuid "b" (98), both others null: ((31*97+98)*31+0)*31+0 =
     * 2983905.
     */
    override fun hashCode(): Int = ((31 * event.hashCode() + channelUuid.hashCode()) * 31 + (title?.hashCode()?:0)) * 31 + (message?.hashCode()?:0)

    override fun toString(): String = "SwordChatPayload(event=$event, channelUuid=$channelUuid, title=$title, message=$message)"
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChannelChatPayload> = object : Parcelable.Creator<ChannelChatPayload> {
            // The first two reads assert non-null and throw NullPointerException if the parcel
            // holds null there.
            override fun createFromParcel(parcel: Parcel): ChannelChatPayload = ChannelChatPayload(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString())

            override fun newArray(size: Int): Array<ChannelChatPayload?> = arrayOfNulls(size)
        }
    }
}
