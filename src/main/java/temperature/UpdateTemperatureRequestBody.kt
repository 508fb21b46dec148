/*
 * Wraps a list of TemperatureReading under the JSON key "data" and parcels it as a count followed
 * by each reading in turn. createFromParcel reads the count, then calls TemperatureReading.CREATOR
 * that many times. Equality and hash delegate to the list, so two bodies holding the same readings
 * in a different order are not equal.
 */
package temperature

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

internal class UpdateTemperatureRequestBody(
    @SerializedName("data")
    private val data: List<TemperatureReading>,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Size prefix read back by createFromParcel
            writeInt(data.size)
            // Each reading writes its fields inline with no class marker, so the reader must know
            // that every entry is a TemperatureReading.
            data.forEach { it.writeToParcel(dest, flags) }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UpdateTemperatureRequestBody> {
        override fun createFromParcel(parcel: Parcel): UpdateTemperatureRequestBody =
            UpdateTemperatureRequestBody(
                data = parcel.readInt().let { size ->
                    ArrayList<TemperatureReading>(size).apply {
                        // With a stored count of 0 the loop never runs and the body gets an empty
                        // list; the list is presized to the count.
                        repeat(size) {
                            add(TemperatureReading.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )

        override fun newArray(size: Int): Array<UpdateTemperatureRequestBody?> = arrayOfNulls(size)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateTemperatureRequestBody) return false

        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String = "UpdateTemperatureRequestBody(data=$data)"
}
