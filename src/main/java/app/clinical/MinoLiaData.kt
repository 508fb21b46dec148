/*
 * Carries an optional last-page string and a two-level answer map, and flattens both into a Parcel
 * and back. Both sides must agree on one order: the page string, then the outer count, then for
 * each outer key its inner count and name/value pairs. Reading rebuilds LinkedHashMaps, so entries
 * come back in the order they were written.
 */
package app.clinical

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MinoLiaData(
    @SerializedName("last_submitted_page")
    private val lastSubmittedPage: String?,
    @SerializedName("answers")
    private val answers: Map<String, Map<String, Any>>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lastSubmittedPage)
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

    companion object CREATOR : Parcelable.Creator<MinoLiaData> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): MinoLiaData {
            val lastSubmittedPage = parcel.readString()
            val size = parcel.readInt()
            val answers = LinkedHashMap<String?, Map<String?, Any?>>(size)
            repeat(size) {
                val key = parcel.readString()
                val valuesSize = parcel.readInt()
                val values = LinkedHashMap<String?, Any?>(valuesSize)
                repeat(valuesSize) {
                    // readValue uses this class loader to rebuild app-defined values. Each value
                    // must be a type Parcel.writeValue accepts, or writing throws.
                    values[parcel.readString()] = parcel.readValue(MinoLiaData::class.java.classLoader)
                }
                answers[key] = values
            }
            // The maps are built with nullable types because readString can return null, and this
            // cast does not check their contents.
            return MinoLiaData(lastSubmittedPage, answers as Map<String, Map<String, Any>>)
        }

        override fun newArray(size: Int): Array<MinoLiaData?> {
            return arrayOfNulls(size)
        }
    }
}
