/*
 * Describes a topic entry with an optional icon URL and moves it through an Android Parcel,
 * writing id, title, description and icon URL in a fixed order that its creator reads back in the
 * same order.
 */
package academy3

import android.os.Parcel
import android.os.Parcelable

data class AcademyAllTopicsItem(
    override val id: Int,
    override val title: String,
    override val description: String,
    val iconUrl: String?
) : AcademyItem(id, title, description) {
    override fun describeContents() = 0

    /**
     * Overrides the base write so the icon URL follows the three base fields; a null URL goes out
     * as a null string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.id)
        dest.writeString(this.title)
        dest.writeString(this.description)
        dest.writeString(this.iconUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AcademyAllTopicsItem> = AcademyAllTopicsItemCreator()
    }

    class AcademyAllTopicsItemCreator : Parcelable.Creator<AcademyAllTopicsItem> {
        override fun createFromParcel(parcel: Parcel) : AcademyAllTopicsItem {
            parcel.apply {
                return AcademyAllTopicsItem(
                    id = this.readInt(),
                    title = this.readString()!!,
                    description = this.readString()!!,
                    iconUrl = this.readString()
                )
            }
        }

        override fun newArray(size: Int) = arrayOfNulls<AcademyAllTopicsItem>(size)
    }
}
