/*
 * Holds an optional goal and performed-session count, read by Gson from JSON and sent across
 * Android Parcels; each nullable field is written as a presence flag, then its value when present,
 * and the creator reads them back in that same order.
 */
package app.mapping

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CbtProgram(
    @SerializedName("goal") val goal: Int? = null,
    @SerializedName("sessions_performed") val sessionsPerformed: Int? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {

        // A goal of 5 writes 1 then 5, while a null goal writes only 0.
        goal?.let { goal ->
            dest.writeInt(1)
            dest.writeInt(goal)
        } ?: dest.writeInt(0)

        sessionsPerformed?.let { sessionsPerformed ->
            dest.writeInt(1)
            dest.writeInt(sessionsPerformed)
        } ?: dest.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CbtProgram> = CbtProgramCreator()
    }
}

private class CbtProgramCreator : Parcelable.Creator<CbtProgram> {
    override fun createFromParcel(parcel: Parcel) = CbtProgram(
        goal = if (parcel.readInt() != 0) parcel.readInt() else null,
        sessionsPerformed = if (parcel.readInt() != 0) parcel.readInt() else null
    )

    override fun newArray(size: Int) = arrayOfNulls<CbtProgram?>(size)
}
