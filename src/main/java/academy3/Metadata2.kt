/*
 * Pairs a private iframe string with an HlsPlaylist. It gives value equality over both, and
 * Parcelable support in which the iframe string comes before the playlist's own parcel data.
 */
package academy3

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Metadata2(
    @SerializedName("iframe")
    private val iframe: String,
    @SerializedName("own")
    val own: HlsPlaylist
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Metadata2) return false

        if (iframe != other.iframe) return false
        if (own != other.own) return false

        return true
    }

    override fun hashCode(): Int {
        var result = iframe.hashCode()
        result = 31 * result + own.hashCode()

        return result
    }

    override fun toString(): String =
        "Metadata(iframe=$iframe, own=$own)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(iframe)
        // The playlist writes into the same parcel, so the reader must take iframe first and then
        // let HlsPlaylist.CREATOR consume the rest.
        own.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<Metadata2> {
        override fun createFromParcel(parcel: Parcel): Metadata2 {
            // The cast fails if a null iframe was stored.
            val iframe = parcel.readString() as String
            val own = HlsPlaylist.CREATOR.createFromParcel(parcel)

            return Metadata2(
                iframe,
                own
            )
        }

        override fun newArray(size: Int): Array<Metadata2?> {
            return arrayOfNulls(size)
        }
    }
}
