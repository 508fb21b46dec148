/*
 * A milestone record whose fields map to JSON keys through Gson's SerializedName and which can be
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * handle the same seven values in the same order, and CREATOR rebuilds an instance through that
 * constructor.
 */
package app.drararo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MilestoneResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("completed_date")
    val completedDate: String?,
    @SerializedName("type")
    val type: String,
    @SerializedName("key")
    val key: String?,
    @SerializedName("decoration")
    val decoration: String?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("name")
    val name: String?
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on one side only shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(completedDate)
        // type is the only non-null String, and the reading constructor asserts non-null with !!
        // when it reads it back.
        parcel.writeString(type)
        parcel.writeString(key)
        parcel.writeString(decoration)
        parcel.writeString(imageUrl)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MilestoneResponse> {
        override fun createFromParcel(parcel: Parcel): MilestoneResponse {
            return MilestoneResponse(parcel)
        }

        override fun newArray(size: Int): Array<MilestoneResponse?> {
            return arrayOfNulls(size)
        }
    }
}
