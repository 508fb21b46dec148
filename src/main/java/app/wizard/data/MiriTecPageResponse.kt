/*
 * Holds one wizard page that Gson fills from JSON, and carries it between Android components as a
 * Parcelable by writing and reading its seven fields as strings and a string list.
 */
package app.wizard.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MiriTecPageResponse(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String?,
    @SerializedName("image") val image: String,
    @SerializedName("type") val type: String,
    @SerializedName("items_title") val itemsTitle: String,
    @SerializedName("items") val items: List<String>?,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MiriTecPageResponse> {
        /**
         * Reads fields in exactly the order writeToParcel writes them; a null in any non-nullable
         * field throws from the !! assertion, while description and items may come back null.
         */
        override fun createFromParcel(parcel: Parcel) = MiriTecPageResponse(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.createStringArrayList(),
        )

        override fun newArray(size: Int): Array<MiriTecPageResponse?> = arrayOfNulls(size)
    }

    /**
     * This field order is the parcel format, so changing it without matching createFromParcel
     * misreads every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(title)
        writeString(description)
        writeString(image)
        writeString(type)
        writeString(itemsTitle)
        writeStringList(items)
    }

    override fun describeContents() = 0
}
