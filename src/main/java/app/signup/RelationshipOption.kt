/*
 * Holds a key with two text values decoded by Gson and parcels them as three strings in the order
 * key, translatedText, text.
 */
package app.signup

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RelationshipOption(
    @field:SerializedName("key")
    val key: String,
    @field:SerializedName("translated_text")
    val translatedText: String,
    @field:SerializedName("text")
    val text: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * translatedText is written before text, and the reader must take them in that order. Both are
     * Strings, so a swapped read would go unnoticed.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.key)
        dest.writeString(this.translatedText)
        dest.writeString(this.text)
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<RelationshipOption> = RelationshipOptionCreator()
    }

    class RelationshipOptionCreator : Parcelable.Creator<RelationshipOption> {
        override fun newArray(size: Int): Array<RelationshipOption?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): RelationshipOption {
            val key = parcel.readString()
            val translatedText = parcel.readString()
            val text = parcel.readString()
            // !! throws NullPointerException if any of the three strings was null in the parcel.
            return RelationshipOption(key!!, translatedText!!, text!!)
        }
    }
}
