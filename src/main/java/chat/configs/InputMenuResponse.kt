/*
 * Describes an input menu as an enabled flag plus an optional list of options that may contain
 * null entries, which Gson fills from "enabled" and "options". In the parcel, the enabled int
 * comes first. It is followed by a marker where 0 means no list, and then, when a list is present,
 * the list data from ParcelListWriter. Each element is preceded by its own presence flag of 0 or
 * 1.
 */
package chat.configs

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelListWriter
import com.talratix.guarda.chat.logic.configs.InputMenuOption

class InputMenuResponse(
    @com.google.gson.annotations.SerializedName("options")
    val options: List<InputMenuOption?>?,
    @com.google.gson.annotations.SerializedName("enabled")
    val enabled: Boolean,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enabled) 1 else 0)
        // Takes a local copy so that the null check and the iteration use one reference.
        val options = options
        if (options == null) {
            parcel.writeInt(0)
        } else {
            val parcelListWriter = ParcelListWriter.writeListAndIterator(parcel, 1, options)
            while (parcelListWriter.hasNext()) {
                // Null entries are written as a bare 0 rather than skipped, so positions in the
                // list match what createFromParcel rebuilds.
                val option = parcelListWriter.next() as InputMenuOption?
                if (option == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    option.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputMenuResponse) return false

        if (enabled != other.enabled) return false
        if (options != other.options) return false

        return true
    }

    override fun hashCode(): Int {
        var result = enabled.hashCode()
        result = 31 * result + (options?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InputMenuResponse(enabled=$enabled, options=$options)"
    }
    companion object CREATOR : Parcelable.Creator<InputMenuResponse> {
        override fun createFromParcel(parcel: Parcel): InputMenuResponse {
            val enabled = parcel.readInt() != 0
            // Expects a nonzero marker, then a count, then a flag and the option data for each
            // element. Example: for options [a, null] it reads the marker, count 2, flag 1 with
            // a's fields, then flag 0. That gives a two-element list whose second slot is null.
            val options = if (parcel.readInt() == 0) null else {
                val count = parcel.readInt()
                ArrayList<InputMenuOption?>(count).apply {
                    repeat(count) {
                        add(if (parcel.readInt() == 0) null else InputMenuOption.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return InputMenuResponse(options = options, enabled = enabled)
        }

        override fun newArray(size: Int): Array<InputMenuResponse?> {
            return arrayOfNulls(size)
        }
    }
}
