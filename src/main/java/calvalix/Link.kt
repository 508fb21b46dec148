/*
 * Holds one link entry made of four nullable strings named by JSON keys, and parcels them as four
 * strings in field order. CalvaLixResponse writes and reads the elements of its list through these
 * methods, so the order here fixes part of that parent's parcel layout.
 */
package calvalix

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Link(
    @SerializedName("key") private val key: String? = null,
    @SerializedName("placeholder") val placeholder: String? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("value") val value: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Link> = LinkCreator()
    }

    override fun describeContents() = 0
    override fun equals(o: Any?): Boolean {
        if (this === o) { return true }
        if (o !is Link) { return false }
        if (key != o.key) { return false }
        if (placeholder != o.placeholder) { return false }
        if (text != o.text) { return false }
        if (value != o.value) { return false }
        return true
    }
    /**
     * Null fields hash as 0, and each step multiplies the running value by 31 before adding the
     * next field, in declaration order.
     */
    override fun hashCode() = (((((key?.hashCode() ?: 0) * 31 + (placeholder?.hashCode() ?: 0)) * 31) + (text?.hashCode() ?: 0)) * 31) + (value?.hashCode() ?: 0)
    override fun toString() = "Link(key=$key, placeholder=$placeholder, text=$text, value=$value)"
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(placeholder)
        dest.writeString(text)
        dest.writeString(value)
    }

    class LinkCreator : Parcelable.Creator<Link> {
        override fun createFromParcel(parcel: Parcel): Link {
            // Kotlin evaluates arguments left to right, so the four readString calls fill key,
            // placeholder, text and value in the order writeToParcel wrote them, with nulls kept
            // as null.
            return Link(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Link?> {
            return arrayOfNulls(size)
        }
    }
}
