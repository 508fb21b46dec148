/*
 * A key and name pair decoded by Gson, parceled as two strings in that order and read back the
 * same way.
 */
package app.signup

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Payer(
    @field:SerializedName("key")
    val key: String,
    @field:SerializedName("name")
    val name: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.key)
        dest.writeString(this.name)
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<Payer> = PayerCreator()
    }

    class PayerCreator : Parcelable.Creator<Payer> {
        override fun newArray(size: Int): Array<Payer?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): Payer {
            val key = parcel.readString()
            val name = parcel.readString()
            // A null for either string throws at !! because both fields are non-null.
            return Payer(key!!, name!!)
        }
    }
}
