/*
 * Carries one section returned by the server: its id, name, optional description and type, and an
 * optional list of SectionItem, and lets it travel through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order: id, name, description,
 * type, then the item block.
 */
package app.academy

import android.os.Parcel
import android.os.Parcelable
import api.ErrorResponse
import com.google.gson.annotations.SerializedName

data class SectionsResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("description") val sectionDescription: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("items") val items: List<SectionItem>?
) : ErrorResponse(0), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(sectionDescription)
        parcel.writeString(type)
        // Items are written as a presence flag, then the size and each item in turn
        val list = items
        if (list == null) {
            parcel.writeInt(0)
            return
        }
        // The flag keeps null apart from empty. An empty list writes 1 then 0 and is read back as
        // an empty list, while a null list writes only 0.
        parcel.writeInt(1)
        parcel.writeInt(list.size)
        for (item in list) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SectionsResponse> {
        override fun createFromParcel(parcel: Parcel): SectionsResponse {
            val id = parcel.readInt()
            // A null name in the parcel makes the !! throw, since the constructor requires a
            // non-null name.
            val name = parcel.readString()!!
            val sectionDescription = parcel.readString()
            val type = parcel.readString()
            val items: ArrayList<SectionItem>?
            if (parcel.readInt() == 0) {
                items = null
            } else {
                val size = parcel.readInt()
                items = ArrayList(size)
                for (i in 0 until size) {
                    items.add(SectionItem.CREATOR.createFromParcel(parcel))
                }
            }
            return SectionsResponse(id, name, sectionDescription, type, items)
        }

        override fun newArray(size: Int): Array<SectionsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
