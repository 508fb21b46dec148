/*
 * Holds four optional strings decoded from JSON by Gson, each defaulting to null, and parcels them
 * as four strings in declaration order.
 */
package app.signup

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The defaults let Kotlin code build a Link with only some fields set.
 */
data class Link(
    @field:SerializedName("key")
    val key: String? = null,
    @field:SerializedName("placeholder")
    val placeholder: String? = null,
    @field:SerializedName("text")
    val text: String? = null,
    @field:SerializedName("value")
    val value: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.key)
        dest.writeString(this.placeholder)
        dest.writeString(this.text)
        dest.writeString(this.value)
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<Link> = LinkCreator()
    }

    class LinkCreator : Parcelable.Creator<Link> {
        override fun newArray(size: Int): Array<Link?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): Link {
            val key = parcel.readString()
            val placeholder = parcel.readString()
            val text = parcel.readString()
            val value = parcel.readString()
            // There is no !! here because all four fields are nullable, so a null written by
            // writeToParcel reads back as null.
            return Link(key, placeholder, text, value)
        }
    }
}
