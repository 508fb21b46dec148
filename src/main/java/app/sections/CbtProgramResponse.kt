/*
 * Gson-mapped network response for a CBT program that extends OrderedErrorResponse with a null
 * argument and implements Parcelable. Getters expose the private fields. writeToParcel and the
 * nested creator share one fixed field layout, and the companion publishes that creator as
 * CREATOR. Equality and hashing follow the same field order as CbtProgram.
 */
package app.sections

import android.os.Parcel
import android.os.Parcelable
import api.OrderedErrorResponse
import com.google.gson.annotations.SerializedName

class CbtProgramResponse(
    @SerializedName("identifier")
    private val identifier: String,
    @SerializedName("sessions_goal")
    private val sessionsGoal: Int,
    @SerializedName("sessions_extended")
    private val sessionsExtended: Int,
    @SerializedName("sessions_performed")
    private val sessionsPerformed: Int?,
    @SerializedName("goal_icon")
    private val goalIcon: String?,
    @SerializedName("goal_description")
    private val goalDescription: String?
) : OrderedErrorResponse(null), Parcelable {
    fun getGoalDescription(): String? {
        return goalDescription
    }

    fun getGoalIcon(): String? {
        return goalIcon
    }

    fun getIdentifier(): String {
        return identifier
    }

    fun getSessionsExtended(): Int {
        return sessionsExtended
    }

    fun getSessionsGoal(): Int {
        return sessionsGoal
    }

    fun getSessionsPerformed(): Int? {
        return sessionsPerformed
    }

    /**
     * All six fields must match, and nullable ones count as equal when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CbtProgramResponse) return false
        if (identifier != other.identifier) return false
        if (sessionsGoal != other.sessionsGoal) return false
        if (sessionsExtended != other.sessionsExtended) return false
        if (sessionsPerformed != other.sessionsPerformed) return false
        if (goalIcon != other.goalIcon) return false
        if (goalDescription != other.goalDescription) return false
        return true
    }

    /**
     * Each step multiplies by 31, in the same field order that equals uses, and a null field adds
     * 0.
     */
    override fun hashCode(): Int {
        var result = identifier.hashCode()
        result = 31 * result + sessionsGoal
        result = 31 * result + sessionsExtended
        result = 31 * result + (sessionsPerformed?.hashCode() ?: 0)
        result = 31 * result + (goalIcon?.hashCode() ?: 0)
        result = 31 * result + (goalDescription?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CbtProgramResponse(" +
              "identifier=${identifier}, " +
              "sessionsGoal=${sessionsGoal}, " +
              "sessionsExtended=${sessionsExtended}, " +
              "sessionsPerformed=${sessionsPerformed}, " +
              "goalIcon=${goalIcon}, " +
              "goalDescription=${goalDescription}" +
              ")"
    }

    /**
     * The layout is a string, two ints, the flagged nullable int, then two strings, and the
     * creator reads them back in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(identifier)
        dest.writeInt(sessionsGoal)
        dest.writeInt(sessionsExtended)
        // Nullable int is written as a presence flag followed by the value
        if (sessionsPerformed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A smart cast lets the non-null value be written directly, so 4 becomes the two ints
            // 1 and 4, while null becomes the single int 0.
            dest.writeInt(sessionsPerformed)
        }
        // writeString accepts null, so the nullable icon and description need no presence flag of
        // their own.
        dest.writeString(goalIcon)
        dest.writeString(goalDescription)
    }

    class CbtProgramResponseCreator : Parcelable.Creator<CbtProgramResponse> {
        override fun createFromParcel(source: Parcel): CbtProgramResponse {
            // Arguments are evaluated left to right, so each flag is read before its value; the
            // inline if reads the second int only when the flag is nonzero, matching the writer.
            // The !! on identifier throws if that string came back null.
            return CbtProgramResponse(
                source.readString()!!,
                source.readInt(),
                source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<CbtProgramResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field that Android's Parcelable machinery looks
         * up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CbtProgramResponse> = CbtProgramResponseCreator()
    }
}
