/*
 * Holds the pain level data that Gson parses from the last_session and sessions fields, and lets
 * it travel through a Parcel. writeToParcel and PainLevelResponseCreator must stay in lockstep.
 * Every nullable field is preceded by an int flag, 0 for null and 1 for present, and the reader
 * consumes flags and values in exactly the order they were written. Nested entries delegate to
 * their own writeToParcel and CREATOR.
 */
package app.sections

import android.os.Parcel
import android.os.Parcelable
import api.OrderedErrorResponse
import com.google.gson.annotations.SerializedName

class PainLevelResponse(
    @SerializedName("last_session") private val painLevelLastSession: PainLevelLastSessionResponse?,
    @SerializedName("sessions") private val painLevelSessions: ArrayList<PainLevelSessionResponse>?,
) : OrderedErrorResponse(null), Parcelable {

    fun getLastSession(): PainLevelLastSessionResponse? {
        return painLevelLastSession
    }

    fun getSessions(): List<PainLevelSessionResponse>? {
        return painLevelSessions
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null last session writes a 0 flag with nothing after it, so the reader moves straight
        // on to the sessions block.
        if (painLevelLastSession == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            painLevelLastSession.writeToParcel(dest, flags)
        }
        if (painLevelSessions == null) {
            dest.writeInt(0)
        } else {
            // presence flag, then size, then each session
            dest.writeInt(1)
            dest.writeInt(painLevelSessions.size)
            for (session in painLevelSessions) {
                session.writeToParcel(dest, flags)
            }
        }
    }

    class PainLevelResponseCreator : Parcelable.Creator<PainLevelResponse> {

        override fun createFromParcel(source: Parcel): PainLevelResponse {
            return PainLevelResponse(
                painLevelLastSession = if (source.readInt() == 0) {
                    null
                } else {
                    PainLevelLastSessionResponse.CREATOR.createFromParcel(source)
                },
                painLevelSessions = if (source.readInt() == 0) {
                    null
                } else {
                    // The size is read before the list is built. For example, flag 1 followed by
                    // size 2 means two PainLevelSessionResponse records follow, and size 0 yields
                    // an empty list rather than null.
                    val size = source.readInt()
                    val sessions = ArrayList<PainLevelSessionResponse>(size)
                    repeat(size) {
                        sessions.add(PainLevelSessionResponse.CREATOR.createFromParcel(source))
                    }
                    sessions
                }
            )
        }

        override fun newArray(size: Int): Array<PainLevelResponse?> {
            return arrayOfNulls(size)
        }
    }

    constructor() : this(painLevelLastSession = null, painLevelSessions = null)

    override fun toString(): String {
        return "PainLevelResponse(painLevelLastSession=$painLevelLastSession, painLevelSessions=$painLevelSessions)"
    }

    override fun hashCode(): Int {
        // Null fields count as 0, so two instances with both fields null share hash 0, which is
        // consistent with equals.
        return (painLevelLastSession?.hashCode() ?: 0) * 31 + (painLevelSessions?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is PainLevelResponse -> false
            painLevelLastSession != other.painLevelLastSession -> false
            painLevelSessions != other.painLevelSessions -> false
            else -> true
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PainLevelResponse> = PainLevelResponseCreator()
    }
}
