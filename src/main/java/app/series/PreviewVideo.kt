/*
 * Holds a preview's iframe string and its HLS playlist, mapped from JSON by Gson and parcelled by
 * hand, with the string first and then the playlist's own data.
 */
package app.series

import academy3.HlsPlaylist
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PreviewVideo(
    @SerializedName("iframe")
    val iframe: String,
    @SerializedName("own")
    val own: HlsPlaylist
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(iframe)
        // The playlist is written inline with no type marker, so createFromParcel must read it
        // right after the string through HlsPlaylist.CREATOR.
        own.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<PreviewVideo> {
        override fun createFromParcel(parcel: Parcel): PreviewVideo {
            return PreviewVideo(
                parcel.readString()!!,
                HlsPlaylist.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PreviewVideo?> {
            return arrayOfNulls(size)
        }
    }
}
