/*
 * Holds a session list and a total parsed from the JSON keys sessions and total, and moves both
 * through an Android Parcel. The list is written first as a flag plus entries, then the total as a
 * flag plus value. The creator reads them back in that order and passes them to the constructor as
 * total first, then sessions.
 */
package app.sections

import android.os.Parcel
import android.os.Parcelable
import api.OrderedErrorResponse
import app.episodes.ChannelModuleHelper
import parcel.ParcelListWriter
import com.google.gson.annotations.SerializedName

class SessionsPerformanceHistory(
    @SerializedName("total")
    private val total: Int?,
    @SerializedName("sessions")
    private val sessions: List<SessionResponse>?,
) : OrderedErrorResponse(null), Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionsPerformanceHistory) return false

        if (sessions != other.sessions) return false
        if (total != other.total) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sessions?.hashCode() ?: 0
        // total is nullable; hashCode on a null Int? gives 0.
        result = 31 * result + total.hashCode()
        return result
    }

    override fun toString(): String {
        return "SessionsPerformanceHistoryResponse(sessions=$sessions, total=$total)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Holds the value written after the total's flag; stays 0 when total is null.
        var i: Int
        val sessions = sessions
        if (sessions == null) { dest.writeInt(0) }
        else {
            val iterator = ParcelListWriter
                .writeListAndIterator(dest, 1, sessions)
            while (iterator.hasNext()) {
                val element = iterator.next() as SessionResponse
                element.writeToParcel(dest, flags)
            }
        }
        val total = total
        // A null total writes a single 0; a present total writes 1 then the value, so 5 becomes 1,
        // 5.
        if (total == null) { i = 0 }
        else { dest.writeInt(1); i = total }
        dest.writeInt(i)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SessionsPerformanceHistory?> =
            SessionsPerformanceHistoryCreator()
    }

    class SessionsPerformanceHistoryCreator : Parcelable.Creator<SessionsPerformanceHistory?> {

        override fun createFromParcel(parcel: Parcel): SessionsPerformanceHistory? {
            val sessions: ArrayList<SessionResponse>?
            var readInt = parcel.readInt()
            if (readInt == 0) sessions = null
            else {
                val size = parcel.readInt()
                var i = 0
                sessions = ArrayList(size)
                while (i != size) {
                    // Relies on addFromParcel returning the next index; reading stops when it
                    // equals size.
                    i = ChannelModuleHelper.addFromParcel(
                        SessionResponse.CREATOR, parcel, sessions, i,
                        1
                    )
                }
            }
            // Flag for total; only a nonzero flag is followed by the value, so a stored total of 0
            // still reads back as 0, not null.
            readInt = parcel.readInt()
            val total: Int?
            if (readInt != 0) { total = parcel.readInt() }
            else { total = null }
            // Argument order follows the constructor, total before sessions.
            return SessionsPerformanceHistory(
                total,
                sessions,
            )
        }

        override fun newArray(size: Int): Array<SessionsPerformanceHistory?> {
            return arrayOfNulls(size)
        }
    }
}
