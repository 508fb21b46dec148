/*
 * Packs an icon, a link and a text, all non-null strings, into an Android Parcel and back.
 */
package app.activity3

import android.os.Parcel
import android.os.Parcelable

/**
 * Immutable representation of a "more info" link with icon and text.
 */
data class MoreInfo(
    val icon: String,
    val link: String,
    val text: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        dest.writeString(link)
        dest.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<MoreInfo> {
        /**
         * Reads icon, link and text in write order. The !! throws NullPointerException if a slot
         * holds null, so the writer must keep all three present.
         */
        override fun createFromParcel(source: Parcel): MoreInfo = MoreInfo(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!
        )

        override fun newArray(size: Int): Array<MoreInfo?> = arrayOfNulls(size)
    }
}
