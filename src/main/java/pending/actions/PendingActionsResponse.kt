/*
 * Wraps the server's count and list of pending actions, read by Gson from the count and list keys,
 * and moves them through a Parcel. count uses the same 0/1 presence flag as PendingActionResponse.
 * The list is written as a flag, then ParcelListWriter's output, then each element. The creator
 * reads a flag, a size and then elements until it reaches that size.
 */
package pending.actions

import android.os.Parcel
import android.os.Parcelable
import api.OrderedErrorResponse
import app.chat.modules.writeIntegerParcel
import app.episodes.ChannelModuleHelper
import com.google.gson.annotations.SerializedName
import parcel.ParcelListWriter

class PendingActionsResponse(
    @SerializedName("count") val count: Int? = null,
    @SerializedName("list") val list: List<PendingActionResponse>? = null
) : OrderedErrorResponse(null), Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PendingActionsResponse) return false
        if (count != other.count) return false
        if (list != other.list) return false
        return true
    }

    override fun hashCode(): Int {
        // The list part comes from List.hashCode, which combines each
        // PendingActionResponse.hashCode in order.
        var result = count?.hashCode() ?: 0
        result = 31 * result + (list?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PendingActionsResponse(count=" + this.count + ", actions=" + this.list + ")"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (count == null) dest.writeInt(0)
        else writeIntegerParcel(dest, 1, count)

        // The creator reads flag 1, then a list size, then elements, so whatever
        // writeListAndIterator writes before the per-element writeToParcel calls must match that
        // layout.
        if (list == null) dest.writeInt(0)
        else ParcelListWriter.writeListAndIterator(dest, 1, list).forEach {
            (it as PendingActionResponse).writeToParcel(dest, flags)
        }
    }

    class PendingActionsResponseCreator : Parcelable.Creator<PendingActionsResponse> {
        override fun createFromParcel(source: Parcel): PendingActionsResponse {
            val readInt0 = source.readInt()
            val count = if (readInt0 == 0) null else source.readInt()

            val readInt1 = source.readInt()
            val list = if (readInt1 == 0) null else {
                val listSize = source.readInt()
                // A negative size read here makes the ArrayList constructor throw
                // IllegalArgumentException.
                val items = ArrayList<PendingActionResponse>(listSize)
                var position = 0
                // The loop ends only when the returned position equals listSize exactly, so each
                // addFromParcel call must move the position toward it without skipping past.
                while (position != listSize) {
                    position = ChannelModuleHelper.addFromParcel(PendingActionResponse.CREATOR, source, items, position, 1)
                }
                items
            }

            return PendingActionsResponse(count, list)
        }

        override fun newArray(size: Int): Array<PendingActionsResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PendingActionsResponse> = PendingActionsResponseCreator()
    }
}
