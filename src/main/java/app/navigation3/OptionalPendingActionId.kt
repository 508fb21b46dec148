/*
 * Carries a pending-action id that may be absent. Gson can read it from a pending_action_id key,
 * and it can be passed between Android components as a Parcelable.
 */
package app.navigation3

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class OptionalPendingActionId(
    @SerializedName("pending_action_id")
    val pendingActionId: Int?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The parcel holds a presence flag before the value: 7 is written as 1 then 7, and null as
        // a single 0.
        if (pendingActionId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(pendingActionId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OptionalPendingActionId> {
        override fun createFromParcel(parcel: Parcel): OptionalPendingActionId {
            // Any nonzero flag counts as present, and the id is read only then, matching the write
            // order.
            val hasValue = parcel.readInt() != 0
            val pendingActionId = if (hasValue) parcel.readInt() else null
            return OptionalPendingActionId(pendingActionId)
        }

        override fun newArray(size: Int): Array<OptionalPendingActionId?> {
            return arrayOfNulls(size)
        }
    }
}
