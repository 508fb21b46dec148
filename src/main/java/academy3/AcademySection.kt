/*
 * Groups academy items under a section with an id, name, optional description and topic selection
 * type, and moves the whole section through a Parcel. Items are written with writeParcelable,
 * which stores each item's concrete class, so subclass items come back as their own type through
 * their own CREATOR. The list is framed by a presence marker and a count.
 */
package academy3

import android.os.Parcel
import android.os.Parcelable

data class AcademySection(
    val id: Int, val name: String,
    val sectionDescription: String?,
    val type: TopicSelection, val items: List<AcademyItem>?
) : Parcelable {
    /**
     * Builds a section from only a type and items, using -1 as the id, an empty name and no
     * description.
     */
    constructor(type: TopicSelection, items: List<AcademyItem>?) : this(-1, "", null, type, items)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.id)
        dest.writeString(this.name)
        dest.writeString(this.sectionDescription)
        dest.writeParcelable(this.type, flags)
        // A null list writes only 0; a list of two items writes 1, then 2, then both items.
        this.items.also {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it.size)
                it.iterator().apply {
                    while (this.hasNext()) {
                        dest.writeParcelable(this.next(), flags)
                    }
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AcademySection> = AcademySectionCreator()
    }

    class AcademySectionCreator : Parcelable.Creator<AcademySection> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel) : AcademySection {
            parcel.apply {
                return AcademySection(
                    id = this.readInt(),
                    name = this.readString()!!,
                    sectionDescription = this.readString(),
                    type = this.readParcelable<TopicSelection>(AcademySection::class.java.classLoader)!!,
                    items = if (this.readInt() == 0) {
                        null
                    } else {
                        // The count read here bounds the loop, so exactly as many items are read
                        // as were written.
                        val count = this.readInt()
                        val arrayList = ArrayList<AcademyItem?>(count)
                        var num = 0

                        while (num != count) {
                            arrayList.add(
                                this.readParcelable<AcademyItem>(
                                    AcademySection::class.java.classLoader
                                )
                            )
                            num++
                        }
                        // The unchecked cast relabels the list without checking its elements.
                        arrayList as List<AcademyItem>
                    }
                )
            }
        }

        override fun newArray(size: Int) = arrayOfNulls<AcademySection>(size)
    }
}
