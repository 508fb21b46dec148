package app.navigation3

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PendingActionRef constructor(
    @SerializedName(value = "pending_action_id")
    val pendingActionId: Int?): Parcelable {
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
        dest.run{
            // In its own initializer the local is not yet in scope, so this reads the property.
            // The copy lets the null check smart-cast it to Int.
            val pendingActionId = pendingActionId
            if(pendingActionId == null){
                // Flag 0 marks null. Flag 1 is followed by the id, so 8 gives [1, 8].
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(pendingActionId)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PendingActionRef> = object : Parcelable.Creator<PendingActionRef> {
            override fun createFromParcel(parcel: Parcel): PendingActionRef {
                val pendingActionId = run{
                    // Any nonzero flag counts as present and triggers a second int read.
                    if(parcel.readInt() == 0){
                        null
                    }else{
                        parcel.readInt()
                    }
                }
                return PendingActionRef(pendingActionId)
            }

            override fun newArray(size: Int): Array<PendingActionRef?> = arrayOfNulls(size)
        }
    }
}
