/*
 * Holds an optional pending_action_id with the same parcel layout as OptionalPendingActionId, so
 * the bytes either class writes can be read by the other's CREATOR.
 */
package app.navigation3

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class OptionalPendingActionIdCarrier(
    @SerializedName("pending_action_id")
    val pendingActionId: Int?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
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

    companion object CREATOR : Parcelable.Creator<OptionalPendingActionIdCarrier> {
        override fun createFromParcel(parcel: Parcel): OptionalPendingActionIdCarrier {
            // A nonzero flag means an id follows. Reading the id only then keeps the read order
            // matched to writeToParcel, where null writes the 0 flag alone.
            val hasValue = parcel.readInt() != 0
            return OptionalPendingActionIdCarrier(if (hasValue) parcel.readInt() else null)
        }

        override fun newArray(size: Int): Array<OptionalPendingActionIdCarrier?> {
            return arrayOfNulls(size)
        }
    }
}
