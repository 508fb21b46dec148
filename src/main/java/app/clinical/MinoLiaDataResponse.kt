/*
 * Holds a two-level answer map and copies it into and out of a Parcel. The layout is the same as
 * MinoLiaData's without the leading page string: the outer count, then for each outer key its
 * inner count and name/value pairs. The read side must consume the fields in exactly the order
 * they were written, and LinkedHashMaps keep that order.
 */
package app.clinical

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MinoLiaDataResponse(
    @SerializedName("answers") val answers: Map<String, Map<String, Any>>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each map is written as its size followed by its entries
        parcel.writeInt(answers.size)
        for ((key, values) in answers) {
            parcel.writeString(key)
            parcel.writeInt(values.size)
            for ((name, value) in values) {
                parcel.writeString(name)
                parcel.writeValue(value)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MinoLiaDataResponse> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): MinoLiaDataResponse {
            // An empty outer map writes only a zero count, so with size 0 nothing more is read and
            // the result is an empty map.
            val size = parcel.readInt()
            val answers = LinkedHashMap<String?, Map<String?, Any?>>(size)
            repeat(size) {
                val key = parcel.readString()
                val valuesSize = parcel.readInt()
                val values = LinkedHashMap<String?, Any?>(valuesSize)
                repeat(valuesSize) {
                    values[parcel.readString()] = parcel.readValue(MinoLiaDataResponse::class.java.classLoader)
                }
                answers[key] = values
            }
            return MinoLiaDataResponse(answers as Map<String, Map<String, Any>>)
        }

        override fun newArray(size: Int): Array<MinoLiaDataResponse?> {
            return arrayOfNulls(size)
        }
    }
}
