/*
 * Models one story entry in an academy section list and lets Android pass it between components in
 * a Parcel. writeToParcel writes the fields in a fixed order, putting a 0/1 presence flag before
 * each nullable Int or Boolean. StorySectionItemCreator reads them back in that same order.
 * CREATOR exposes the creator under the name the Parcelable mechanism looks up.
 */
package academy3

import android.os.Parcel
import android.os.Parcelable

data class AcademyStorySectionItem(
    val id6: Int,
    val title6: String,
    val description7: String,
    val sortOrder: Int?,
    val recentAdded: Boolean?,
    val thumbnail: String?,
    val watched: Boolean?,
    val isLoadingStory: Boolean
) : AcademyItem(id6, title6, description7),  Parcelable {
    /**
     * Answers the inherited id with the id6 value passed to this constructor.
     */
    override val id: Int get() {
        return id6;
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "AcademyStorySectionItem(id=$id6, title=$title6, description=$description7, sortOrder=$sortOrder, " +
            "recentAdded=$recentAdded, thumbnail=$thumbnail, watched=$watched, isLoadingStory=$isLoadingStory)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id6);
        dest.writeString(title6);
        dest.writeString(description7);
        // A 0 flag means null and nothing follows; a 1 flag means the value follows, so sortOrder
        // 5 writes 1 then 5.
        if (sortOrder == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1);
            dest.writeInt(sortOrder);
        }
        if (recentAdded == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1);
            // Booleans are stored as ints, so recentAdded false writes 1 then 0.
            dest.writeInt(if (recentAdded) 1 else 0);
        }
        dest.writeString(thumbnail);
        if (watched == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1);
            dest.writeInt(if (watched) 1 else 0);
        }
        dest.writeInt(if (isLoadingStory) 1 else 0);
    }

    class StorySectionItemCreator : Parcelable.Creator<AcademyStorySectionItem> {
        override fun createFromParcel(parcel: Parcel): AcademyStorySectionItem {
            // Each read must mirror the write order; the readInt inside each condition consumes
            // the presence flag before the value. A null title or description fails on !!.
            return AcademyStorySectionItem(
                parcel.readInt(),
                parcel.readString()!!.toString(),
                parcel.readString()!!.toString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AcademyStorySectionItem?> {
            return arrayOfNulls(size);
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static Java field, which Parcelable lookup needs.
         */
        @JvmField
        val CREATOR = StorySectionItemCreator();
    }

}
