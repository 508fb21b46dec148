package app.session6

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One pelvic session of the next-session answer (its pod and its no-pod session): the session's codes, level,
 * goal and length, its configuration, the message of a new level, whether the pelvic profile is on, and its exercises.
 */
data class Session2(
    @SerializedName("session_order")
    val sessionOrder: Int,
    @SerializedName("session_code")
    val sessionCode: Int,
    @SerializedName("level")
    val level: Int,
    @SerializedName("goal")
    val goal: String,
    @SerializedName("duration")
    val sessionDurationInSeconds: Int,
    @SerializedName("is_first")
    val isFirstTime: Boolean,
    @SerializedName("is_pelvic_profile_enabled")
    val jalnoVanEnabled: Boolean?,
    @SerializedName("configurations")
    val configurations: Configurations?,
    @SerializedName("new_level_message")
    val newLevelMessage: NewLevelMessage?,
    @SerializedName("exercises")
    val exercises: List<Exercise>,
) : Parcelable {

    /** The title and text shown when the session starts a new level. */
    data class NewLevelMessage(
        @SerializedName("title")
        val title: String?,
        @SerializedName("body")
        val body: String?,
    )

    fun isJalnoVanEnabled(): Boolean = jalnoVanEnabled == true

    override fun describeContents(): Int = 0

    /** Write order must match the reads in createFromParcel; nullable values are preceded by a presence flag. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(sessionOrder)
        dest.writeInt(sessionCode)
        dest.writeInt(level)
        dest.writeString(goal)
        dest.writeInt(sessionDurationInSeconds)
        dest.writeInt(if (isFirstTime) 1 else 0)
        dest.writeInt(if (jalnoVanEnabled == null) 0 else if (jalnoVanEnabled) 2 else 1)
        dest.writeInt(if (configurations == null) 0 else 1)
        configurations?.writeToParcel(dest, flags)
        dest.writeInt(if (newLevelMessage == null) 0 else 1)
        newLevelMessage?.let {
            dest.writeString(it.title)
            dest.writeString(it.body)
        }
        dest.writeTypedList(exercises)
    }

    companion object CREATOR : Parcelable.Creator<Session2> {
        override fun createFromParcel(parcel: Parcel): Session2 = Session2(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt().let { if (it == 0) null else it == 2 },
            if (parcel.readInt() != 0) Configurations.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) NewLevelMessage(parcel.readString(), parcel.readString()) else null,
            parcel.createTypedArrayList(Exercise.CREATOR)!!,
        )

        override fun newArray(size: Int): Array<Session2?> = arrayOfNulls(size)
    }
}
