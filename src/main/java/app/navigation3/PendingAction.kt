package app.navigation3

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PendingAction constructor(
    @SerializedName(value = "pending_action_id")
    val pendingActionId:Int?):Parcelable{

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
        // Copying into a local lets the null check smart-cast it to Int. The layout is a flag int
        // (0 for null, 1 otherwise), then the id only when present: null gives [0], and 42 gives
        // [1, 42].
        val id = pendingActionId
        if(id == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(id)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PendingAction> = object : Parcelable.Creator<PendingAction> {
            override fun createFromParcel(parcel: Parcel): PendingAction {
                val pendingActionId = run{
                    // Any nonzero flag counts as present, so the id int is read only after a
                    // nonzero flag.
                    if(parcel.readInt() == 0){
                        null
                    }else{
                        parcel.readInt()
                    }
                }
                return PendingAction(pendingActionId)
            }

            override fun newArray(size: Int): Array<PendingAction?> = arrayOfNulls(size)
        }
    }
}
