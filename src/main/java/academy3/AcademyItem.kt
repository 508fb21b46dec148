/*
 * Base item carrying an id, title and description that can cross a Parcel; subclasses add fields,
 * override writeToParcel and supply their own CREATOR, so each reader must match its own writer's
 * field order.
 */
package academy3

import android.os.Parcel
import android.os.Parcelable

open class AcademyItem(
    open val id: Int,
    open val title: String,
    open val description: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.id)
        dest.writeString(this.title)
        dest.writeString(this.description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AcademyItem> = AcademyItemCreator()
    }

    class AcademyItemCreator : Parcelable.Creator<AcademyItem> {
        /**
         * Reads exactly the three fields writeToParcel writes; a null title or description fails
         * the non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel) : AcademyItem {
            parcel.apply {
                return AcademyItem(
                    id = this.readInt(),
                    title = this.readString()!!,
                    description = this.readString()!!
                )
            }
        }

        override fun newArray(size: Int) = arrayOfNulls<AcademyItem>(size)
    }
}
