/*
 * Wraps a list of AlsData readings as one upload body under the "data" key and lets it cross a
 * Parcel. The parcel layout is the element count followed by each reading in list order; an empty
 * list writes only a zero count and reads back as an empty list.
 */
package app.health.sensor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class UpdateAlsRequestBody(
    @SerializedName("data")
    private val data: List<AlsData>
) : Parcelable {
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateAlsRequestBody) return false

        if (data != other.data) return false
        return true
    }

    override fun hashCode() = data.hashCode()
    override fun toString(): String = "UpdateAlsRequestBody(data=$data)"

    /**
     * Each reading writes itself into the same parcel with no per-item marker, so reading back
     * depends on AlsData keeping its own field order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(data.size)
        data.forEach { it.writeToParcel(this, flags) }
    }

    class UpdateAlsRequestBodyCreator : Parcelable.Creator<UpdateAlsRequestBody> {
        override fun createFromParcel(parcel: Parcel) = UpdateAlsRequestBody(parcel)
        override fun newArray(size: Int): Array<UpdateAlsRequestBody?> = arrayOfNulls(size)
    }

    // Reads the element count, then each element in order
    private constructor(parcel: Parcel) : this(
        data = List(parcel.readInt()) { AlsData.CREATOR.createFromParcel(parcel) }
    )

    companion object {
        @JvmField
        val CREATOR = UpdateAlsRequestBodyCreator()
    }
}
