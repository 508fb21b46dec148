package app.navigation3

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class MessageTemplate2 constructor(
    @SerializedName("messageId")
    val messageId:String,
    @SerializedName("templateId")
    val templateId:Int?): Parcelable {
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
        // The layout is the messageId string, a flag int (0 for null, 1 otherwise), then
        // templateId only when present. Example: "m" with template 4 gives ["m", 1, 4].
        dest.run{
            writeString(messageId)
            // The null check smart-casts templateId because it is a val of this class.
            if(templateId == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(templateId)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageTemplate2> = object : Parcelable.Creator<MessageTemplate2> {

            // Arguments are evaluated left to right, so the string is read before the flag,
            // matching the write order.
            override fun createFromParcel(parcel: Parcel): MessageTemplate2 = MessageTemplate2(
                parcel.readString()!!,
                if(parcel.readInt() == 0){
                    null
                }else{
                    parcel.readInt()
                })

            override fun newArray(size: Int): Array<MessageTemplate2?> = arrayOfNulls(size)
        }

    }
}
