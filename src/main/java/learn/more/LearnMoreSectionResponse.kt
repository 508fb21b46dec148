/*
 * Learn-more section mapped by Gson and made Parcelable, with a title, an optional description and
 * image, and a list of items. Fields are parceled in declaration order, with the item list written
 * as a count followed by each item's own parcel data.
 */
package learn.more

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName

internal data class LearnMoreSectionResponse(
    @SerializedName("title") override val title: String,
    @SerializedName("description") override val description: String?,
    @SerializedName("image") override val image: String?,
    @SerializedName("items") override val items: List<LearnMoreSectionItemResponse>
) : LearnMoreSection, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Creator<LearnMoreSectionResponse> = object : Creator<LearnMoreSectionResponse> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // The description and image may be null, so only the title read is asserted with
                // !!; the read order must match writeToParcel.
                LearnMoreSectionResponse(
                    readString()!!,
                    readString(),
                    readString(),
                    List(readInt()) { LearnMoreSectionItemResponse.CREATOR.createFromParcel(this) }
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<LearnMoreSectionResponse>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(description)
        writeString(image)
        // The count is written first, so createFromParcel builds List(count) by reading that many
        // items; an empty list writes just 0.
        writeInt(items.size)
        for (i in items) {
            i.writeToParcel(dest, flags)
        }
    }
}
