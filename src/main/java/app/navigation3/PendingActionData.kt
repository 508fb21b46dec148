/*
 * Holds the id, type and url of a pending action and can travel in a Parcel. Its Gson keys match
 * the JSON that NotificationBundleParser builds for the PendingAction case.
 */
package app.navigation3

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PendingActionData(
    @SerializedName("pending_action_id")
    val pendingActionId: Int,
    @SerializedName("type")
    val type: String,
    @SerializedName("url")
    val url: String,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(pendingActionId)
        dest.writeString(type)
        dest.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PendingActionData> {
        override fun createFromParcel(parcel: Parcel): PendingActionData {
            val pendingActionId = parcel.readInt()
            // Reads follow the write order of int, string, string. The !! turns a null string in
            // the parcel into a NullPointerException, which writeToParcel cannot produce from its
            // non-null fields.
            val type = parcel.readString()!!
            val url = parcel.readString()!!
            return PendingActionData(pendingActionId, type, url)
        }

        override fun newArray(size: Int): Array<PendingActionData?> {
            return arrayOfNulls(size)
        }
    }
}
