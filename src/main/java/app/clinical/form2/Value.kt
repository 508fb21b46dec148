/*
 * Holds one untyped value read by Gson from the "value" key and writes it to a Parcel with
 * writeValue. The value must be a type Parcel.writeValue supports.
 */
package app.clinical.form2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Value(
    @SerializedName("value")
    val value: Any
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Value> {
        override fun createFromParcel(parcel: Parcel): Value {
            // The non-null assertion throws if the parcel yields null.
            return Value(parcel.readValue(Value::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<Value?> {
            return arrayOfNulls(size)
        }
    }
}
