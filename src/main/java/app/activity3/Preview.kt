/*
 * Holds the optional display fields of an activity preview and lets Android pass them between
 * components as a Parcel. `writeToParcel` flattens the fields in a fixed order, and
 * `CREATOR.createFromParcel` reads them back in that same order to rebuild an equal instance.
 * `equals` and `hashCode` both use all nine fields, so two previews with the same contents count
 * as equal and hash alike.
 */
package app.activity3

import android.os.Parcel
import android.os.Parcelable
import com.talratix.guarda.mind.session.logic.domain.ActivityType
import com.talratix.guarda.mind.session.logic.list.AreaType

class Preview(
    val name: String? = null,
    val description: String? = null,
    val icon: String? = null,
    val area: AreaType? = null,
    val type: ActivityType? = null,
    val isComplete: Boolean? = null,
    val time: Int? = null,
    val ptPhoto: String? = null,
    val moreInfo: MoreInfo? = null
) : Parcelable {
    override fun describeContents() = 0

    /**
     * A Parcel keeps no field names and is read by position. The write order here must match the
     * argument order in `createFromParcel` exactly, so adding, removing or reordering a field
     * means changing both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(name)
        writeString(description)
        writeString(icon)
        // Each nullable non-string field starts with a presence int. A 0 means null, and nothing
        // more is written for that field. A 1 means the value's own parcel data follows. For
        // example, a null `area` writes just `0`, and the reader then skips the `AreaType`
        // creator.
        if (area == null) {
            writeInt(0)
        } else {
            writeInt(1)
            area.writeToParcel(dest, flags)
        }
        if (type == null) {
            writeInt(0)
        } else {
            writeInt(1)
            type.writeToParcel(dest, flags)
        }
        // When present, `isComplete` takes two ints: the flag, then 1 or 0 for the value. So true
        // writes `1,1`, false writes `1,0`, and null writes `0`.
        if (isComplete == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isComplete) 1 else 0)
        }
        if (time == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(time)
        }
        writeString(ptPhoto)
        if (moreInfo == null) {
            writeInt(0)
        } else {
            writeInt(1)
            moreInfo.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Preview> {
            // Kotlin evaluates arguments left to right, so each `readInt()` presence check runs
            // before the value it guards. That keeps the reads in step with the write order above.
            override fun createFromParcel(parcel: Parcel): Preview = parcel.run {
                Preview(
                    readString(), 
                    readString(), 
                    readString(), 
                    if (readInt() == 0) null else kotlinx.parcelize.parcelableCreator<AreaType>().createFromParcel(parcel),  
                    if (readInt() == 0) null else kotlinx.parcelize.parcelableCreator<ActivityType>().createFromParcel(parcel),  
                    if (readInt() == 0) null else readInt().let {  it != 0  },  
                    if (readInt() == 0) null else readInt(),  
                    readString(), 
                    if (readInt() == 0) null else MoreInfo.CREATOR.createFromParcel(parcel)  
                )
            }

            override fun newArray(size: Int): Array<Preview?> = arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Preview) return false

        if (name != other.name) return false
        if (description != other.description) return false
        if (icon != other.icon) return false
        if (area != other.area) return false
        if (type != other.type) return false
        if (isComplete != other.isComplete) return false
        if (time != other.time) return false
        if (ptPhoto != other.ptPhoto) return false
        if (moreInfo != other.moreInfo) return false

        return true
    }

    /**
     * Each field's hash is folded in with a factor of 31, and null fields add 0. Any field added
     * to `equals` must be added here as well, or equal objects could hash differently.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (area?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (isComplete?.hashCode() ?: 0)
        result = 31 * result + (time?.hashCode() ?: 0)
        result = 31 * result + (ptPhoto?.hashCode() ?: 0)
        result = 31 * result + (moreInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = StringBuilder().run {
        append("Preview(")
        append("name=")
        append(name)
        append(", description=")
        append(description)
        append(", icon=")
        append(icon)
        append(", area=")
        append(area)
        append(", type=")
        append(type)
        append(", isComplete=")
        append(isComplete)
        append(", time=")
        append(time)
        append(", ptPhoto=")
        append(ptPhoto)
        append(", moreInfo=")
        append(moreInfo)
        append(")")
        toString()
    }
}
