/*
 * Carries the list of painful-activity options. It parcels the list as a count followed by each
 * option's own fields, with no per-item markers, and reads it back by looping over that count.
 */
package enrollment.paindescriptions

import android.os.Parcel
import android.os.Parcelable

data class PainfulActivityOptions(
    @com.google.gson.annotations.SerializedName("options")
    val options: List<PainfulActivityOption>,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Size first, then each option written inline
        dest.writeInt(options.size)
        options.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<PainfulActivityOptions> {
        override fun createFromParcel(source: Parcel): PainfulActivityOptions {
            // The loop runs exactly size times, and each option consumes two strings and two ints,
            // so a count of 3 reads 12 values in order.
            val size = source.readInt()
            val options = ArrayList<PainfulActivityOption>(size)
            var i = 0
            while (i != size) {
                options.add(PainfulActivityOption.CREATOR.createFromParcel(source))
                i++
            }
            return PainfulActivityOptions(options)
        }

        override fun newArray(size: Int): Array<PainfulActivityOptions?> {
            return arrayOfNulls(size)
        }
    }
}
