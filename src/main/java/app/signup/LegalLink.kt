/*
 * Holds one legal link entry with an optional list of Link items. Gson decodes it, and it is
 * parceled as key, the optional Link list, the required flag and the translated text. The Link
 * list uses the same 0/1 presence marker as calvaLix in EligibilityResponse, which keeps a null
 * list apart from an empty one.
 */
package app.signup

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LegalLink(
    @field:SerializedName("key")
    val key: String,
    @field:SerializedName("links")
    val links: List<Link>?,
    @field:SerializedName("required_if_visible")
    val requiredIfVisible: Boolean,
    @field:SerializedName("text_translated")
    val textTranslated: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.key)
        // A null list writes only a 0, so the reader must not expect a size after it.
        if (this.links == null) {
            dest.writeInt(0)
        } else {
            // Presence marker followed by the list size
            dest.writeInt(1)
            dest.writeInt(this.links.size)
            val linkIterator = this.links.iterator()
            while (linkIterator.hasNext()) {
                val link = linkIterator.next()
                link.writeToParcel(dest, flags)
            }
        }
        // This flag is written after the list, so its position in the parcel depends on how many
        // Link records came before it.
        dest.writeInt(if (!this.requiredIfVisible) 0 else 1)
        dest.writeString(this.textTranslated)
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<LegalLink> = LegalLinkCreator()
    }

    class LegalLinkCreator : Parcelable.Creator<LegalLink> {
        override fun newArray(size: Int): Array<LegalLink?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): LegalLink {

            val key = parcel.readString()

            // Zero leaves links null; any other value is followed by a size and that many Link
            // records.
            val hasLinks = parcel.readInt()

            var links: MutableList<Link>? = null
            if (hasLinks != 0) {

                val linksSize = parcel.readInt()

                links = mutableListOf()
                var i = 0
                while (i != linksSize) {
                    links.add(Link.CREATOR.createFromParcel(parcel))
                    i++
                }
            }

            val requiredIfVisible = parcel.readInt() != 0
            val textTranslated = parcel.readString()
            // key and textTranslated are non-null fields, so a null in either place throws at !!.
            return LegalLink(key!!, links, requiredIfVisible, textTranslated!!)
        }
    }
}
