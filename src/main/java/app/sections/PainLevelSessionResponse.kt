/*
 * Describes one session's pain entry, parsed by Gson from date, session_number and pain, and
 * carried through a Parcel. The writer emits the date, the session number and a presence flag,
 * then pain only when it is present. The creator reads them back in that same order.
 */
package app.sections

import android.os.Parcel
import android.os.Parcelable
import api.OrderedErrorResponse
import com.google.gson.annotations.SerializedName

class PainLevelSessionResponse(
    @SerializedName("date")
    private val date: String,
    @SerializedName("session_number")
    private val sessionNumber: Int,
    @SerializedName("pain")
    private val pain: Int?
) : OrderedErrorResponse(null), Parcelable {
    fun getPain(): Int? {
        return pain
    }

    fun getSessionNumber(): Int {
        return sessionNumber
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(date)
        dest.writeInt(sessionNumber)
        // A null pain writes only the 0 flag, so the reader must not read a further int in that
        // case.
        if (pain == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(pain.toInt())
        }
    }

    class PainLevelSessionResponseCreator : Parcelable.Creator<PainLevelSessionResponse> {

        override fun createFromParcel(parcel: Parcel): PainLevelSessionResponse {
            return PainLevelSessionResponse(
                date = parcel.readString()!!,
                sessionNumber = parcel.readInt(),
                pain = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PainLevelSessionResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "PainLevelSessionResponse(date=$date, sessionNumber=$sessionNumber, pain=$pain)"
    }

    override fun hashCode(): Int {
        // Calling pain.hashCode() on the nullable Int gives 0 for null through Kotlin's
        // Any?.hashCode extension.
        return (date.hashCode() * 31 + sessionNumber) * 31 + pain.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is PainLevelSessionResponse -> false
            date != other.date -> false
            sessionNumber != other.sessionNumber -> false
            pain != other.pain -> false
            else -> true
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PainLevelSessionResponse> = PainLevelSessionResponseCreator()
    }
}
