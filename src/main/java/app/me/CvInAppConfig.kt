/*
 * Wraps one optional enabled flag from JSON and parcels it as a presence int, followed by a value
 * int only when the flag is non-null.
 */
package app.me

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CvInAppConfig(
    @SerializedName("enabled") val enabled: Boolean?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (enabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (enabled) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<CvInAppConfig> {
        override fun createFromParcel(parcel: Parcel): CvInAppConfig {
            // A leading 0 yields null without reading a second int. For example, the ints 1,0 give
            // enabled=false and 1,1 give true.
            return CvInAppConfig(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CvInAppConfig?> {
            return arrayOfNulls(size)
        }
    }

}
