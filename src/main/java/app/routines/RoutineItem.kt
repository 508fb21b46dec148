/*
 * Describes one routine as received: its title, description, type, time, enabled flag, an optional
 * allowed time range and an optional icon URL, with JSON keys mapped by Gson. writeToParcel emits
 * the fields in a fixed sequence, and CREATOR reads them back in exactly that sequence. The nested
 * RoutineType and AllowedTimeRange values are written by their own writeToParcel and read by their
 * own CREATOR, so their layouts sit inline in the same parcel.
 */
package app.routines

import android.os.Parcel
import android.os.Parcelable
import com.talratix.guarda.dawn.onboarding.logic.routines.RoutineType
import com.google.gson.annotations.SerializedName

class RoutineItem(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("type")
    val type: RoutineType,
    @SerializedName("time")
    val time: String,
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("allowed_time_range")
    val allowedTimeRange: AllowedTimeRange?,
    @SerializedName("icon_url")
    val iconUrl: String?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoutineItem) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (type != other.type) return false
        if (time != other.time) return false
        if (enabled != other.enabled) return false
        if (allowedTimeRange != other.allowedTimeRange) return false
        if (iconUrl != other.iconUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + (allowedTimeRange?.hashCode() ?: 0)
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RoutineItem(title=$title, description=$description, type=$type, time=$time, enabled=$enabled, allowedTimeRange=$allowedTimeRange, iconUrl=$iconUrl)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        // RoutineType writes its own fields here, and RoutineType.CREATOR reads them back at the
        // matching position.
        type.writeToParcel(dest, flags)
        dest.writeString(time)
        // The boolean is stored as the int 1 or 0 and restored as "read value != 0".
        dest.writeInt(if (enabled) 1 else 0)
        // The nullable range is preceded by a presence flag. The reader sees 0, returns null and
        // reads nothing more for it, or it sees 1 and then parses the range's two strings.
        if (allowedTimeRange == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            allowedTimeRange.writeToParcel(dest, flags)
        }
        // iconUrl may be null, which writeString accepts, and the reader reads it without an
        // assertion, so a null is kept.
        dest.writeString(iconUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoutineItem> =
            object : Parcelable.Creator<RoutineItem> {
                override fun createFromParcel(source: Parcel): RoutineItem {
                    // The arguments are read in the same order as writeToParcel writes them, and
                    // any mismatch would shift every later read onto the wrong field.
                    return RoutineItem(
                        source.readString()!!,
                        source.readString()!!,
                        RoutineType.CREATOR.createFromParcel(source),
                        source.readString()!!,
                        source.readInt() != 0,
                        if (source.readInt() == 0) null else AllowedTimeRange.CREATOR.createFromParcel(source),
                        source.readString(),
                    )
                }

                override fun newArray(size: Int): Array<RoutineItem?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
