/*
 * Holds a pain value and key from JSON and parcels them for passing between Android components.
 * Fields are written and read in one order: the value with its presence marker, then the key.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import app.chat.modules.writeIntegerParcel
import com.google.gson.annotations.SerializedName

data class PainResponse(

    @SerializedName("value")
    val value: Int?,

    @SerializedName("key")
    val key: String?
): Parcelable {
    constructor() : this(
        null,
        null
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (value == null) dest.writeInt(0) else writeIntegerParcel(dest, 1, value)
        dest.writeString(key)
    }

    companion object CREATOR : Parcelable.Creator<PainResponse> {
        /**
         * A first int of 0 gives a null value; any other first int makes the next int the value,
         * and the key string follows.
         */
        override fun createFromParcel(parcel: Parcel): PainResponse {
            return PainResponse(
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PainResponse?> {
            return arrayOfNulls(size)
        }
    }


}
