/*
 * Wraps a list of UvData readings as one upload body under the "data" key and lets it cross a
 * Parcel. The parcel holds the element count, then each reading in list order; an empty list
 * writes only a zero count and reads back as an empty list.
 */
package app.health.sensor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class UpdateUvRequestBody(
    @SerializedName("data")
    private val data: List<UvData>
) : Parcelable {
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateUvRequestBody) return false

        if (data != other.data) return false
        return true
    }

    override fun hashCode() = data.hashCode()
    override fun toString(): String = "UpdateUvRequestBody(data=$data)"

    /**
     * Readings are written back to back with no separator, so the reading side depends on UvData
     * keeping its own field order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(data.size)
        data.forEach { it.writeToParcel(this, flags) }
    }

    class UpdateUvRequestBodyCreator : Parcelable.Creator<UpdateUvRequestBody> {
        override fun createFromParcel(parcel: Parcel) = UpdateUvRequestBody(parcel)
        override fun newArray(size: Int): Array<UpdateUvRequestBody?> = arrayOfNulls(size)
    }

    // Reads the element count, then each element in order
    private constructor(parcel: Parcel) : this(
        data = List(parcel.readInt()) { UvData.CREATOR.createFromParcel(parcel) }
    )

    companion object {
        @JvmField
        val CREATOR = UpdateUvRequestBodyCreator()
    }
}
