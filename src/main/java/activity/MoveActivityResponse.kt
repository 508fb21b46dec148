/*
 * Describes one planned activity whose fields Gson maps from JSON, and parcels it field by field
 * in a fixed order that the nested creator reads back identically. DayPlanResponse writes and
 * reads these records inline inside its own parcel, so a change to this layout also shifts
 * everything DayPlanResponse writes after the list. Only maxStars uses a presence flag;
 * durationInMinutes is a plain Int, and nullable strings go to writeString directly.
 */
package activity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MoveActivityResponse(
    @SerializedName("uuid")
    val uuid: String?,
    @SerializedName("name")
    val name: String,
    @SerializedName("activity_internal_name")
    val internalName: String,
    @SerializedName("activity_type")
    val type: String,
    @SerializedName("focus")
    val focus: String,
    //optional
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String?,
    @SerializedName("duration")
    val durationInMinutes: Int,
    @SerializedName("max_stars")
    val maxStars: Int?,
    @SerializedName("session_type")
    val sessionType: String,
    @SerializedName("edit_reason")
    val editReason: String?,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.also {
            it.writeString(uuid)
            it.writeString(name)
            it.writeString(internalName)
            it.writeString(type)
            it.writeString(focus)
            // uuid, thumbnailUrl and editReason are read back without !!, while name,
            // internalName, type, focus and sessionType are asserted non-null on read.
            it.writeString(thumbnailUrl)
            it.writeInt(durationInMinutes)
            // With maxStars = 3 this writes 1 then 3; with null it writes only 0.
            if (maxStars == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(maxStars)
            }
            it.writeString(sessionType)
            it.writeString(editReason)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MoveActivityResponse> = MoveActivityResponseCreator()
    }

    class MoveActivityResponseCreator : Parcelable.Creator<MoveActivityResponse> {
        override fun createFromParcel(parcel: Parcel): MoveActivityResponse {
            // The reads mirror the write order above. A reader that consumed a different number of
            // values would misalign every later field, including those of the enclosing
            // DayPlanResponse.
            return MoveActivityResponse(
                uuid = parcel.readString(),
                name = parcel.readString()!!,
                internalName = parcel.readString()!!,
                type = parcel.readString()!!,
                focus = parcel.readString()!!,
                thumbnailUrl = parcel.readString(),
                durationInMinutes = parcel.readInt(),
                maxStars = with(parcel) { if (readInt() == 0) null else readInt() },
                sessionType = parcel.readString()!!,
                editReason = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<MoveActivityResponse?> {
            return arrayOfNulls(size)
        }
    }
}
