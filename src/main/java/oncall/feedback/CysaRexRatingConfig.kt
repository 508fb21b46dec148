/*
 * Wraps the chip labels for the feedback rating section, defaulting to the five labels in
 * CysaRexDefaults, and parcels them as a count followed by each label. The reader uses that count
 * to know how many labels to pull back.
 */
package oncall.feedback

import android.os.Parcel
import android.os.Parcelable
import app.chip.ChipLabel

/**
 * Configuration for the on-call feedback rating section (its chip labels).
 */
data class CysaRexRatingConfig(
    val chipLabels: List<ChipLabel> = CysaRexDefaults.defaultChipLabels,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Size first, then each label
        dest.writeInt(chipLabels.size)
        for (item in chipLabels) {
            dest.writeParcelable(item, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CysaRexRatingConfig> {
            override fun createFromParcel(parcel: Parcel): CysaRexRatingConfig {
                // A count of 0 yields an empty list, not the default labels.
                val size = parcel.readInt()
                val chipLabels = ArrayList<ChipLabel>(size)
                for (i in 0 until size) {
                    // Resolves ChipLabel with this class's loader; the assertion throws if a null
                    // entry is read.
                    chipLabels.add(parcel.readParcelable<ChipLabel>(CysaRexRatingConfig::class.java.classLoader)!!)
                }
                return CysaRexRatingConfig(chipLabels = chipLabels)
            }

            override fun newArray(size: Int): Array<CysaRexRatingConfig?> = arrayOfNulls(size)
        }
    }
}
