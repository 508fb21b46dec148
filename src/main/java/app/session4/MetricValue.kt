/*
 * Carries one named metric whose value may be an integer, a string, a float, any mix of these, or
 * none at all, with JSON names for Gson, and can be passed as a Parcel. The parcel constructor and
 * writeToParcel must stay in step field by field, because each number's flag decides whether a
 * value follows it.
 */
package app.session4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MetricValue(
    @SerializedName("key")
    val key: String,
    @SerializedName("int_value")
    val intValue: Int?,
    @SerializedName("string_value")
    val stringValue: String?,
    @SerializedName("float_value")
    val floatValue: Float?,
) : Parcelable {

    // Each nullable number is preceded by an int flag: 0 when absent, 1 when the value follows
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readFloat() },
    )

    override fun toString(): String =
        "Metric(key=$key, intValue=$intValue, stringValue=$stringValue, floatValue=$floatValue)"

    /**
     * Example: with intValue null and floatValue 2.5, this writes the key, 0, the string, 1, then
     * 2.5. The reader then skips the int and reads the float.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        if (intValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(intValue)
        }
        parcel.writeString(stringValue)
        // A flag is written even when floatValue is null, so the reader always finds an int at
        // this position.
        parcel.writeInt(floatValue?.let { 1 } ?: 0)
        floatValue?.let { parcel.writeFloat(it) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MetricValue> {
        override fun createFromParcel(parcel: Parcel): MetricValue {
            return MetricValue(parcel)
        }

        override fun newArray(size: Int): Array<MetricValue?> {
            return arrayOfNulls(size)
        }
    }
}
