/*
 * Holds three integer settings that Gson reads from JSON under the serialized names, and makes
 * them parcelable by hand. writeToParcel and the creator must agree on field order, because a
 * Parcel carries raw values without names.
 */
package app.session6

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Configurations(
    @SerializedName("calibration_minimum_contraction")
    val minValidContractionRange: Int,
    @SerializedName("strength_max_level")
    val strengthMaxLevel: Int,
    @SerializedName("strength_interval_grams")
    val strengthIntervalGrams: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order is min, max, interval, and createFromParcel reads three ints in that
        // same order, so reordering either side swaps values silently.
        dest.writeInt(minValidContractionRange)
        dest.writeInt(strengthMaxLevel)
        dest.writeInt(strengthIntervalGrams)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Configurations> {
            override fun createFromParcel(parcel: Parcel): Configurations {
                val min = parcel.readInt()
                val max = parcel.readInt()
                val interval = parcel.readInt()
                return Configurations(min, max, interval)
            }

            override fun newArray(size: Int): Array<Configurations?> {
                return arrayOfNulls(size)
            }
        }
    }
}
