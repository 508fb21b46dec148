/*
 * Holds the type, time and enabled state of one routine for sending, with JSON keys mapped by
 * Gson. The properties are private, so outside this class only Gson's field reflection and the
 * parcel code read them. writeToParcel writes type, time and enabled in order, and CREATOR reads
 * them back in that order. It has no title, description, range or icon, unlike RoutineItem.
 */
package app.routines

import android.os.Parcel
import android.os.Parcelable
import com.talratix.guarda.dawn.onboarding.logic.routines.RoutineType
import com.google.gson.annotations.SerializedName

class RoutineRequestItem(
    @SerializedName("type")
    private val type: RoutineType,
    @SerializedName("time")
    private val time: String,
    @SerializedName("enabled")
    private val enabled: Boolean,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoutineRequestItem) return false
        if (type != other.type) return false
        if (time != other.time) return false
        if (enabled != other.enabled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + enabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "RoutineRequestItem(type=$type, time=$time, enabled=$enabled)"
    }

    /**
     * The sequence of type, time and enabled must match the reads in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        type.writeToParcel(dest, flags)
        dest.writeString(time)
        // Stored as 1 or 0 and read back as "!= 0".
        dest.writeInt(if (enabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoutineRequestItem> =
            object : Parcelable.Creator<RoutineRequestItem> {
                override fun createFromParcel(source: Parcel): RoutineRequestItem {
                    return RoutineRequestItem(
                        RoutineType.CREATOR.createFromParcel(source),
                        source.readString()!!,
                        source.readInt() != 0,
                    )
                }

                override fun newArray(size: Int): Array<RoutineRequestItem?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
