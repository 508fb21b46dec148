/*
 * Describes one selectable painful activity with a key, display text and two flags, mapped by
 * Gson. It is parcelled as two strings and then two ints.
 */
package enrollment.paindescriptions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PainfulActivityOption(
    @SerializedName("key")
    val key: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("exclusive")
    val exclusive: Boolean,
    @SerializedName("free_text")
    val freeText: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(text)
        // Each Boolean goes out as an int, 1 for true and 0 for false; for example, exclusive true
        // with freeText false writes 1 and then 0.
        dest.writeInt(
            when (exclusive) {
                true -> 1
                else -> 0
            }
        )
        dest.writeInt(
            when (freeText) {
                true -> 1
                else -> 0
            }
        )
    }

    companion object CREATOR : Parcelable.Creator<PainfulActivityOption> {
        override fun createFromParcel(source: Parcel): PainfulActivityOption {
            return PainfulActivityOption(
                key = source.readString()!!,
                text = source.readString()!!,
                exclusive = source.readInt() != 0,
                freeText = source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PainfulActivityOption?> {
            return arrayOfNulls(size)
        }
    }
}
