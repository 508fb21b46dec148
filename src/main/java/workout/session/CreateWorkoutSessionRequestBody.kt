/*
 * Holds one finished workout session as a request body that Gson maps to snake_case JSON keys, and
 * that can also be passed as an Android Parcel. When parsing, the ended_at key also accepts
 * endedAt. The Parcel constructor must read the fields in exactly the order writeToParcel writes
 * them. Each nullable Int or Boolean is preceded by a 0/1 presence flag, and the heart-rate list
 * is preceded by a flag and then a count.
 */
package workout.session

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreateWorkoutSessionRequestBody(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("session_key")
    val sessionKey: String,
    @SerializedName("prescription_uuid")
    val prescriptionUuid: String,
    @SerializedName("protocol_week")
    val protocolWeek: Int,
    @SerializedName("protocol_day")
    val protocolDay: Int,
    @SerializedName("begin_at")
    val beginAt: String,
    @SerializedName("pause_count")
    val timesPaused: Int?,
    @SerializedName("leave_session")
    val manuallyFinished: Boolean?,
    @SerializedName("achieved_stars")
    val achievedStars: Int?,
    @SerializedName("duration")
    val duration: Int?,
    @SerializedName("ended_at", alternate = ["endedAt"])
    val endedAt: String?,
    @SerializedName("calories")
    val totalCalories: Int?,
    @SerializedName("source")
    val source: String?,
    @SerializedName("heart_rate")
    val heartRateReads: List<HeartRateRead>?,
    @SerializedName("utc_offset")
    val utcOffset: String,
    @SerializedName("session_type")
    val sessionType: String,
    @SerializedName("protocol_item_id")
    val protocolItemId: String?,

) : Parcelable {
    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel; newArray returns an
     * array of the requested size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<CreateWorkoutSessionRequestBody> {
        override fun createFromParcel(parcel: Parcel): CreateWorkoutSessionRequestBody {
            return CreateWorkoutSessionRequestBody(parcel)
        }

        override fun newArray(size: Int): Array<CreateWorkoutSessionRequestBody?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the values back in the order writeToParcel wrote them; the required strings use !!, so
     * a null read there throws instead of building the object.
     */
    constructor(
        parcel: Parcel,
    ) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            // Count followed by each read written through its own Parcelable implementation
            val size = parcel.readInt()
            // Allocates room for the count read above, then decodes each element in turn from the
            // same parcel; a count of 0 gives an empty list, not null.
            ArrayList<HeartRateRead>(size).apply {
                repeat(size) { add(HeartRateRead.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
    )

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(uuid)
        parcel.writeString(sessionKey)
        parcel.writeString(prescriptionUuid)
        parcel.writeInt(protocolWeek)
        parcel.writeInt(protocolDay)
        parcel.writeString(beginAt)

        // A nullable Int is written as a presence flag followed by the value, so timesPaused = 3
        // writes 1 then 3, while null writes a single 0.
        if (timesPaused == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(timesPaused)
        }

        if (manuallyFinished == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as an Int, and the constructor reads any nonzero value back as
            // true.
            parcel.writeInt(if (manuallyFinished) 1 else 0)
        }

        if (achievedStars == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(achievedStars)
        }

        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(duration)
        }

        // writeString stores null strings by itself, so endedAt, source and protocolItemId need no
        // presence flag.
        parcel.writeString(endedAt)

        if (totalCalories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalCalories)
        }

        parcel.writeString(source)

        if (heartRateReads == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes first so the reader knows how many entries follow, and each
            // HeartRateRead writes its own fields inline with no type tag.
            parcel.writeInt(heartRateReads.size)
            for (heartRateRead in heartRateReads) {
                heartRateRead.writeToParcel(parcel, flags)
            }
        }

        parcel.writeString(utcOffset)
        parcel.writeString(sessionType)
        parcel.writeString(protocolItemId)
    }

    /**
     * The parcel carries no file descriptors, so no content flags are reported.
     */
    override fun describeContents(): Int = 0
}
