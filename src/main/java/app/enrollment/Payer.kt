/*
 * Holds a payer key and name, mapped from JSON by Gson and parceled as two strings, key first.
 */
package app.enrollment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Payer(
    @SerializedName("key") val key: String,
    @SerializedName("name") val name: String
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Payer> {
        override fun createFromParcel(p: Parcel): Payer {
            // Both reads assert non-null, so a null string at either position throws here.
            return Payer(p.readString()!!, p.readString()!!)
        }

        override fun newArray(size: Int): Array<Payer?> = arrayOfNulls(size)
    }
}
