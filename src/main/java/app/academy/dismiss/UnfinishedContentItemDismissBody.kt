/*
 * Holds the id, media type and optional series id of an item to dismiss. Gson uses the snake_case
 * names as JSON keys. The Parcelable code writes and reads the fields in the same order, so the
 * item can be passed through a Parcel.
 */
package app.academy.dismiss

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UnfinishedContentItemDismissBody(
    @SerializedName("id")
    private val id: Int,

    @SerializedName("media_type")
    private val mediaType: String,

    @SerializedName("series_id")
    private val seriesId: Int?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(mediaType)
        // A 0 or 1 flag comes before the series id, so a null series id writes only the flag. For
        // example, seriesId 7 writes 1 then 7, and null writes just 0.
        parcel.writeInt(if (seriesId == null) 0 else 1)
        seriesId?.let(parcel::writeInt)
    }

    companion object CREATOR : Parcelable.Creator<UnfinishedContentItemDismissBody> {
        override fun createFromParcel(parcel: Parcel): UnfinishedContentItemDismissBody {
            val id = parcel.readInt()
            val mediaType = parcel.readString()!!
            // Reading must mirror writeToParcel's order. A 0 flag means no series id follows, so
            // nothing more is read.
            val seriesId = if (parcel.readInt() == 0) null else parcel.readInt()
            return UnfinishedContentItemDismissBody(id, mediaType, seriesId)
        }

        override fun newArray(size: Int): Array<UnfinishedContentItemDismissBody?> {
            return arrayOfNulls(size)
        }
    }
}
