/*
 * Carries a nullable tier number and a nullable Wearable, mapped from JSON keys by Gson and passed
 * between Android components as a Parcelable. writeToParcel and createFromParcel must keep the
 * same field order, and each field is preceded by an int flag: 0 for null, 1 for present followed
 * by the value.
 */
package app.me

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MoveConfiguration(
    @SerializedName("tier") val tier: Int?,
    @SerializedName("wearable") val wearable: Wearable?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<MoveConfiguration> {
        override fun createFromParcel(parcel: Parcel): MoveConfiguration {
            return MoveConfiguration(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    Wearable.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<MoveConfiguration?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, tier 3 writes 1 then 3, while a null tier writes only 0, so the reader
        // skips reading a value.
        if (tier == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tier)
        }
        if (wearable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            wearable.writeToParcel(parcel, flags)
        }
    }
}
