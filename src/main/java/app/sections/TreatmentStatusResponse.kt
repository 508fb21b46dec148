/*
 * Gson-mapped treatment status response, read from completed_sessions and last_session. It extends
 * OrderedErrorResponse and is Parcelable through the nested creator, which the companion publishes
 * as CREATOR.
 */
package app.sections

import android.os.Parcel
import android.os.Parcelable
import api.OrderedErrorResponse
import com.google.gson.annotations.SerializedName

class TreatmentStatusResponse(
    @SerializedName("completed_sessions")
    private val completedSessions: Int,
    @SerializedName("last_session")
    private val lastSession: String?
) : OrderedErrorResponse(null), Parcelable {
    fun getCompletedSessions(): Int {
        return completedSessions
    }

    fun getLastSession(): String? {
        return lastSession
    }

    /**
     * Both fields must match, and two null lastSession values count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TreatmentStatusResponse) return false
        if (completedSessions != other.completedSessions) return false
        if (lastSession != other.lastSession) return false
        return true
    }

    override fun hashCode(): Int {
        var result = completedSessions
        result = 31 * result + (lastSession?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TreatmentStatusResponse(" +
              "completedSessions=${completedSessions}, " +
              "lastSessionDate=${lastSession}" +
              ")"
    }

    /**
     * The layout is one int followed by one nullable string; writeString handles null, so no
     * presence flag is needed, and the creator reads in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(completedSessions)
        dest.writeString(lastSession)
    }

    class TreatmentStatusResponseCreator : Parcelable.Creator<TreatmentStatusResponse> {
        override fun createFromParcel(source: Parcel): TreatmentStatusResponse {
            // readString returns null where null was written, so (3, null) is written as 3
            // followed by a null string and reads back as (3, null).
            return TreatmentStatusResponse(
                source.readInt(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<TreatmentStatusResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static Java field, which is where the Parcelable lookup finds
         * it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TreatmentStatusResponse> = TreatmentStatusResponseCreator()
    }
}
