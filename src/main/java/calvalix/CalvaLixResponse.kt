/*
 * Carries a key, a translated text and an optional list of Link entries from a JSON response, and
 * flattens them into a Parcel. The layout is the key, then a 0 or 1 flag for the links list, then
 * the list size and each Link's own fields when present, then the translated text.
 * CalvaLixResponseCreator reads this layout in the same order and hands each list element to
 * Link.CREATOR.
 */
package calvalix

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CalvaLixResponse(
    @SerializedName("key") private val key: String,
    @SerializedName("text_translated") val textTranslated: String,
    @SerializedName("links") val links: List<Link>?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CalvaLixResponse> = CalvaLixResponseCreator()
    }

    override fun describeContents() = 0
    override fun equals(o: Any?): Boolean {
        if (this === o) { return true }
        if (o !is CalvaLixResponse) { return false }
        if (key != o.key) { return false }
        if (links != o.links) { return false }
        if (textTranslated != o.textTranslated) { return false }
        return true
    }
    override fun hashCode() = ((key.hashCode() * 31 + (links?.hashCode() ?: 0)) * 31) + textTranslated.hashCode()
    override fun toString() = "CalvaLixResponse(key=$key, links=$links, textTranslated=$textTranslated)"
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        val links1 = links
        // A null list writes only the 0 flag, so a reader can tell null apart from empty: an empty
        // list writes 1 and then size 0.
        when (links1) {
            null -> dest.writeInt(0)
            else -> {
                // presence flag, then size, then each element
                dest.writeInt(1)
                dest.writeInt(links1.size)
                links1.forEach { link -> link.writeToParcel(dest, flags) }
            }
        }
        dest.writeString(textTranslated)
    }

    class CalvaLixResponseCreator : Parcelable.Creator<CalvaLixResponse> {
        override fun createFromParcel(parcel: Parcel): CalvaLixResponse {
            val key = parcel.readString()
            val links = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Link>(size)
                var i = 0
                // The loop runs exactly size times, and each Link.CREATOR call consumes one Link's
                // four strings, so two links read eight strings; with size 0 the loop is skipped.
                while (i != size) {
                    list.add(Link.CREATOR.createFromParcel(parcel))
                    i++
                }
                list
            }
            val textTranslated = parcel.readString()
            // Each !! assertion throws if the string at that position in the parcel was null.
            return CalvaLixResponse(key!!, textTranslated!!, links)
        }

        override fun newArray(size: Int): Array<CalvaLixResponse?> {
            return arrayOfNulls(size)
        }
    }
}
