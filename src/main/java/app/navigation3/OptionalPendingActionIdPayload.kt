/*
 * Holds an optional pending_action_id for Gson and Parcelable use, with the same flag-then-value
 * parcel layout that OptionalPendingActionId writes.
 */
package app.navigation3

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class OptionalPendingActionIdPayload(
    @SerializedName("pending_action_id")
    val pendingActionId: Int?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Null writes only a 0 flag, while an id such as 12 writes 1 followed by 12, so
        // createFromParcel must read the flag first.
        if (pendingActionId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pendingActionId)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OptionalPendingActionIdPayload> {
        override fun createFromParcel(parcel: Parcel): OptionalPendingActionIdPayload {
            val hasId = parcel.readInt() != 0
            val value = if (hasId) parcel.readInt() else null
            return OptionalPendingActionIdPayload(value)
        }

        override fun newArray(size: Int): Array<OptionalPendingActionIdPayload?> = arrayOfNulls(size)
    }
}
