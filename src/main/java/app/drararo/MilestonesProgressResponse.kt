/*
 * A milestone progress entry with optional flags, labels and a nested milestone list, mapped from
 * JSON by Gson and made Parcelable. Nullable Booleans and the list are written behind a presence
 * flag, and the nested MilestoneResponse items use their own parcel format. The reading
 * constructor must follow writeToParcel step for step.
 */
package app.drararo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MilestonesProgressResponse(
    @SerializedName("locked")
    val locked: Boolean?,
    @SerializedName("achieved")
    val achieved: Boolean?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("milestones")
    val milestones: List<MilestoneResponse>?
) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = present).
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            // The count is written before the items, so it is read first and used to size the
            // list. Each item is then rebuilt through MilestoneResponse.CREATOR in the order it
            // was written.
            val size = parcel.readInt()
            val list = ArrayList<MilestoneResponse>(size)
            for (i in 0 until size) {
                list.add(MilestoneResponse.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    /**
     * For example, locked = false writes 1 then 0, locked = true writes 1 then 1, and null writes
     * a single 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (locked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (locked) 1 else 0)
        }
        if (achieved == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (achieved) 1 else 0)
        }
        parcel.writeString(type)
        parcel.writeString(name)
        if (milestones == null) {
            parcel.writeInt(0)
            // The list is the last value, so returning here leaves the parcel matching a reader
            // that sees flag 0 and reads nothing more.
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(milestones.size)
        for (milestone in milestones) {
            milestone.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MilestonesProgressResponse> {
        override fun createFromParcel(parcel: Parcel): MilestonesProgressResponse {
            return MilestonesProgressResponse(parcel)
        }

        override fun newArray(size: Int): Array<MilestonesProgressResponse?> {
            return arrayOfNulls(size)
        }
    }
}
