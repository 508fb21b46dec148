/*
 * Gson-mapped event record that parcels itself by hand, so writeToParcel and createFromParcel must
 * keep the same field order: atMs, type, input, then the two nullable values.
 */
package app.onboarding8

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EventResponse(
        @SerializedName("at_ms")
        val atMs: Int,
        @SerializedName("type")
        val type: String,
        @SerializedName("input")
        val input: String,
        @SerializedName("bool_value")
        val boolValue: Boolean?,
        @SerializedName("number_value")
        val numberValue: Float?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(atMs)
        dest.writeString(type)
        dest.writeString(input)
        // Each nullable value is preceded by a presence int: boolValue true writes 1 then 1, false
        // writes 1 then 0, and null writes only 0, which keeps the reader aligned.
        if (boolValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (boolValue) 1 else 0)
        }
        if (numberValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(numberValue)
        }
    }

    companion object CREATOR : Parcelable.Creator<EventResponse> {
        override fun createFromParcel(parcel: Parcel): EventResponse {
            return EventResponse(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() != 0) parcel.readFloat() else null
            )
        }

        override fun newArray(size: Int): Array<EventResponse?> {
            return arrayOfNulls(size)
        }
    }
}
