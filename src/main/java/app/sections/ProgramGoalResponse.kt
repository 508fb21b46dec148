/*
 * Program goal from JSON: a title, sessions performed against a session goal, an icon URL and a
 * description, built on OrderedErrorResponse with null and parceled. Strings are written directly
 * because writeString accepts null, while each nullable Int gets a 0 or 1 flag before its value.
 * The Parcel constructor reads in the exact order writeToParcel writes, so the two must change
 * together.
 */
package app.sections

import android.os.Parcel
import android.os.Parcelable
import api.OrderedErrorResponse
import com.google.gson.annotations.SerializedName

data class ProgramGoalResponse(
    @field:SerializedName("goal_title")
    val title: String?,
    @field:SerializedName("sessions_performed")
    val sessionsPerformed: Int?,
    @field:SerializedName("sessions_goal")
    val sessionsGoal: Int?,
    @field:SerializedName("goal_icon")
    val iconUrl: String?,
    @field:SerializedName("goal_description")
    val description: String?
) : OrderedErrorResponse(null), Parcelable {
    /**
     * Example: 4 of 10 sessions writes title, 1, 4, 1, 10, icon, description; a null goal count
     * leaves only a 0 in its slot.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * All-null instance with no JSON or parcel behind it.
     */
    constructor() : this(null, null, null, null, null)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        if (sessionsPerformed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sessionsPerformed)
        }
        if (sessionsGoal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sessionsGoal)
        }
        parcel.writeString(iconUrl)
        parcel.writeString(description)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ProgramGoalResponse> {
        override fun createFromParcel(parcel: Parcel): ProgramGoalResponse =
            ProgramGoalResponse(parcel)

        override fun newArray(size: Int): Array<ProgramGoalResponse?> = arrayOfNulls(size)
    }
}
