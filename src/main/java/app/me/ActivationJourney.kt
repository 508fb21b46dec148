/*
 * Holds two optional flags read from JSON by Gson and passes them through Android parcels. Each
 * nullable Boolean is written as a presence int, then a value int only when the flag is non-null.
 * createFromParcel reads the fields back in the same order, so writer and reader must change
 * together.
 */
package app.me

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ActivationJourney(
    @SerializedName("show") val show: Boolean?,
    @SerializedName("is_enabled") val isEnabled: Boolean?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A single 0 marks null, so the reader takes one int for this field. For example,
        // show=true writes 1,1 and show=null writes 0.
        if (show == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (show) 1 else 0)
        }
        if (isEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isEnabled) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ActivationJourney> {
        override fun createFromParcel(parcel: Parcel): ActivationJourney {
            // The second readInt runs only when the presence int is non-zero, which keeps the
            // stream aligned for isEnabled.
            val show = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            return ActivationJourney(show, isEnabled)
        }

        override fun newArray(size: Int): Array<ActivationJourney?> {
            return arrayOfNulls(size)
        }
    }

}
