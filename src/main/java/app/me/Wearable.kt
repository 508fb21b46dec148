/*
 * Describes a wearable by its os and selected values, both nullable, which Gson reads from JSON
 * and Android passes as a Parcelable.
 */
package app.me

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Wearable(
    @SerializedName("os")
    val os: String?,
    @SerializedName("selected")
    val selected: String?,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(os)
        dest.writeString(selected)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Wearable> {
        override fun createFromParcel(parcel: Parcel): Wearable {
            // Reads os and then selected, the order writeToParcel writes them; either may come
            // back null.
            return Wearable(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Wearable?> {
            return arrayOfNulls(size)
        }
    }
}
