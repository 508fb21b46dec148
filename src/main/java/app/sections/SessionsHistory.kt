/*
 * Wraps the list of session performance entries parsed from the JSON key sessions and moves it
 * through an Android Parcel. writeToParcel emits a presence flag, then the list, then each
 * element's own parcel form; SessionsHistoryCreator reads the same layout back. Equality and
 * hashing depend only on that list.
 */
package app.sections

import android.os.Parcel
import android.os.Parcelable
import api.OrderedErrorResponse
import app.episodes.ChannelModuleHelper
import parcel.ParcelListWriter
import com.google.gson.annotations.SerializedName

class SessionsHistory(
    @SerializedName("sessions")
    val sessionsPerformance: List<SessionPerformanceResponse>? = null,
) : OrderedErrorResponse(null), Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionsHistory) return false

        if (sessionsPerformance != other.sessionsPerformance) return false

        return true
    }

    override fun hashCode(): Int {
        return sessionsPerformance?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "SessionsHistoryResponse(sessionsPerformance=$sessionsPerformance)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val sessionsPerformance = sessionsPerformance
        // A lone 0 flag marks a null list; an empty list is not null and takes the other branch,
        // so it round-trips as empty.
        if (sessionsPerformance == null) { dest.writeInt(0) }
        else {
            // The reader expects a nonzero flag and then the size ahead of the elements, so the
            // output here must keep that layout.
            val iterator = ParcelListWriter
                .writeListAndIterator(dest, 1, sessionsPerformance)
            while (iterator.hasNext()) {
                // Each element writes itself; the reader rebuilds it with
                // SessionPerformanceResponse.CREATOR.
                val element = iterator.next() as SessionPerformanceResponse
                element.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SessionsHistory?> = SessionsHistoryCreator()
    }

    class SessionsHistoryCreator : Parcelable.Creator<SessionsHistory?> {

        override fun createFromParcel(parcel: Parcel): SessionsHistory? {
            val sessionsPerformance: ArrayList<SessionPerformanceResponse>?
            val readInt = parcel.readInt()
            if (readInt == 0) sessionsPerformance = null
            else {
                val size = parcel.readInt()
                var i = 0
                sessionsPerformance = ArrayList(size)
                // Ends when the index returned by addFromParcel reaches size; for size 0 no
                // element is read.
                while (i != size) {
                    i = ChannelModuleHelper.addFromParcel(
                        SessionPerformanceResponse.CREATOR, parcel, sessionsPerformance, i,
                        1
                    )
                }
            }
            return SessionsHistory(
                sessionsPerformance,
            )
        }

        override fun newArray(size: Int): Array<SessionsHistory?> {
            return arrayOfNulls(size)
        }
    }
}
