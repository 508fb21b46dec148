/*
 * Holds an optional integer weight value and unit, which Gson reads from JSON, and passes them
 * through a Parcel as a presence int, the value when present, then the unit.
 */
package app.profile2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WeightResponse(
    @SerializedName("unit")
    val unit: String? = null,
    @SerializedName("value")
    val value: Int? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Replaces the generated hash: value 70 with a null unit gives 70 * 31 + 0 = 2170.
     */
    override fun hashCode(): Int = (value?.hashCode() ?: 0) * 31 + (unit?.hashCode() ?: 0)

    override fun toString(): String = "WeightResponse(value=$value, unit=$unit)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(value)
        }
        parcel.writeString(unit)
    }

    companion object CREATOR : Parcelable.Creator<WeightResponse> {
        override fun createFromParcel(parcel: Parcel): WeightResponse {
            val value = if (parcel.readInt() == 0) null else parcel.readInt()
            val unit = parcel.readString()
            // The reader takes value before unit, as written, but the constructor expects unit
            // first.
            return WeightResponse(unit, value)
        }

        override fun newArray(size: Int): Array<WeightResponse?> = arrayOfNulls(size)
    }
}
