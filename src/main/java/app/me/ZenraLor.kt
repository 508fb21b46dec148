/*
 * Holds an optional list of session numbers and an optional nested RenravoAvailable, both
 * defaulting to null, and passes them as a Parcelable. The list is written as a presence flag, a
 * size and then the ints. The nested object is written as a flag followed by its own fields, and
 * createFromParcel reads everything back in that order.
 */
package app.me

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ZenraLor(
    @SerializedName("session_numbers_to_trigger") val sessionNumbersToTrigger: List<Int>? = null,
    @SerializedName("mini_renravo_available") val renravoAvailable: RenravoAvailable? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ZenraLor> {
        override fun createFromParcel(parcel: Parcel): ZenraLor {
            // For example, listOf(2, 5) is read back from the ints 1, 2, 2, 5, while a null list
            // is a single 0.
            val sessionNumbersToTrigger: List<Int>? = if (parcel.readInt() == 0) {
                null
            } else {
                val sizeSessionNumbersToTrigger = parcel.readInt()
                // List(size) calls the lambda in index order, so elements come back in the order
                // they were written, and a size of 0 gives an empty list rather than null.
                List(sizeSessionNumbersToTrigger) {
                    parcel.readInt()
                }
            }
            return ZenraLor(
                sessionNumbersToTrigger,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The nested creator reads from the current parcel position, so it must
                    // consume exactly what RenravoAvailable.writeToParcel wrote.
                    RenravoAvailable.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<ZenraLor?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (sessionNumbersToTrigger == null) {
            parcel.writeInt(0)
        } else {
            // Presence flag, then the size, then each element
            parcel.writeInt(1)
            parcel.writeInt(sessionNumbersToTrigger.size)
            for (sessionNumbersToTriggerElement in sessionNumbersToTrigger) {
                parcel.writeInt(sessionNumbersToTriggerElement)
            }
        }
        if (renravoAvailable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            renravoAvailable.writeToParcel(parcel, flags)
        }
    }
}
